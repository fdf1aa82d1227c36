/*
 * Runs the gamemode plugin's commands through StandInServer, with alice the only operator, and
 * compares all standard output with the expected chat, game mode, sound and effect lines.
 */
package me.pelnevex.gamemode;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.StandInServer;
import org.bukkit.permissions.Permission;
import org.junit.Test;

public class GamemodeTest {
    private String run(String... lines) throws Exception {
        StandInServer server = new StandInServer("alice");
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        for (String line : lines) {
            server.dispatch(line);
        }
        System.setOut(console);
        return out.toString();
    }

    /**
     * Expected lines for one allowed command: the mode change, the green confirmation, then the
     * burp sound.
     */
    private String granted(String mode, String message) {
        return "alice: mode " + mode + "\nalice: \u00a7aYou have set your gamemode to " + message + "\nalice: sound BURP\n";
    }

    /**
     * Passes only if enabling the plugin in the constructor already added this name, since adding
     * the same name twice throws.
     */
    @Test(expected = IllegalArgumentException.class)
    public void enableRegistersPermission() throws Exception {
        new StandInServer().addPermission(new Permission("playergamemode.allow"));
    }

    @Test
    public void operatorSetsEachMode() throws Exception {
        assertEquals(granted("CREATIVE", "creative!") + granted("SURVIVAL", "survival!")
            + granted("SPECTATOR", "\u00a7n\u00a7aspectator mode!") + granted("ADVENTURE", "adventure mode!"),
            run("alice gmc", "alice gms", "alice gmsp", "alice gma"));
    }

    @Test
    public void refusesOthersAndAnswersNoConsole() throws Exception {
        // Console commands are expected to print nothing, so the eight commands yield just bob's
        // four refusals.
        String refusal = "bob: \u00a7cYou cannot execute this command!\nbob: sound ANVIL_LAND\nbob: effect BLINDNESS 20 10\n";
        assertEquals(refusal + refusal + refusal + refusal,
            run("bob gmc", "console gmc", "bob gms", "console gms", "bob gmsp", "console gmsp", "bob gma", "console gma"));
    }
}
