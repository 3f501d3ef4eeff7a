// Stand-in for a player's game profile.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {

    public UUID id;

    public GameProfile(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}
