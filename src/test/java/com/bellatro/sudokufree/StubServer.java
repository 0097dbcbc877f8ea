package com.bellatro.sudokufree;

import com.bellatro.sudokufree.server.GameServer;

/**
 * Starts the game server stand-in on the loopback address the build names in sudoku.server,
 * the one Main.baseUrl points at.
 */
final class StubServer {
    static GameServer start() throws Exception {
        String address = System.getProperty("sudoku.server");
        GameServer server = new GameServer();
        server.start(Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
        return server;
    }
}
