package nl.norreno.parkour.spawn;

import org.bukkit.event.Listener;

/**
 * Registered by Main, but nothing in this version says what it listens for, so it has no handler.
 */
public class SpawnListener implements Listener {
}
