package com.garvavan.edu.ui;

import org.junit.After;
import org.junit.Before;

import standin.EduServer;

/**
 * What the tests against the stand-in server share: a server for each test with the app pointed at
 * it, stopped afterwards.
 */
public abstract class StandInTest {

    protected EduServer server;

    @Before
    public void startServer() throws Exception {
        server = new EduServer().start().pointAppHere();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("edu.server");
    }
}
