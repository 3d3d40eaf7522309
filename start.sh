#!/usr/bin/env bash
# The start: builds the stand-in host and the mod, then runs the host's launcher with the mod on its class
# path. Each line read from standard input that starts with "/" runs as the player's command.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -f stubs/pom.xml install >&2
mvn -q -B compile dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/classpath.txt >&2
mkdir -p run
cd run
exec java -javaagent:../stubs/target/fenronex-stubs-1.0.0.jar -cp "../target/classes:$(cat ../target/classpath.txt)" \
    net.fabricmc.loader.impl.Launcher "${1:-Player}"
