// Bukkit API stand-in.
package org.bukkit;

public enum Sound {
    BURP, ANVIL_LAND
}
