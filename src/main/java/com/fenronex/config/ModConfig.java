package com.fenronex.config;

/**
 * Mod configuration with its default values.
 */
public class ModConfig {
    public boolean debugMode = true;

    /**
     * A namespaced sound id string. The volume and pitch below apply to this same sound.
     */
    public String unlockSound = "minecraft:ui.toast.challenge_complete"; // unlock sound id
    public float soundVolume = 1.0f; // unlock sound volume
    public float soundPitch = 1.0f; // unlock sound pitch

    /**
     * The three notify flags are independent, so any combination can be enabled.
     */
    public boolean notifyTitle = true; // show title notification
    public boolean notifyChat = true; // show chat notification
    public boolean notifyActionbar = true; // show actionbar notification

    public boolean enableParticles = true; // enables particle effects

    /**
     * All cooldowns are whole seconds; 300 equals five minutes.
     */
    public int blazeCoreCooldownSeconds = 5; // cooldown in seconds
    public int enderRelicCooldownSeconds = 3; // cooldown in seconds
    public int sonicBurstCooldownSeconds = 20; // cooldown in seconds
    public int dragonDashCooldownSeconds = 5; // cooldown in seconds
    public int mobMasterCooldownSeconds = 300; // cooldown in seconds

    public double zombieHealthBonus = 8.0; // extra max health
    public double witherHealthBonus = 20.0; // extra max health
    /**
     * Multiplies damage, so 1.25 turns 8 into 10.
     */
    public float skeletonBowDamageMultiplier = 1.25f; // Skeleton bow damage multiplier
    public double rabbitSpeedBonus = 0.15; // extra movement speed
    public double dragonSpeedBonus = 0.25; // extra movement speed
    public double dragonAttackBonus = 0.35; // extra attack damage
    public double witherSkeletonAttackBonus = 0.20; // extra attack damage
    public float sonicBurstDamage = 30.0f; // Warden Sonic Burst damage
    public float creeperBlastMultiplier = 0.25f; // Creeper blast multiplier
    /**
     * Values below 1.0 shrink the amount: 0.5 turns a 10-point fall into 5.
     */
    public float sheepFallDamageMultiplier = 0.5f; // Fall damage multiplier (lower is better)
    public float turtleUnderwaterDefenseMultiplier = 0.75f; // Underwater defense multiplier
    public float wardenResistanceMultiplier = 0.8f; // Warden resistance multiplier
}
