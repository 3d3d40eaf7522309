package com.fenronex.data;

/**
 * Implemented by the server player entity to access the player's {@link PlayerPowerManager}.
 */
public interface IPlayerPowerData {
    /**
     * PlayerPowerManager.get casts every server player to this interface, so each must implement
     * it.
     */
    PlayerPowerManager fenronex$getPowerManager();
}
