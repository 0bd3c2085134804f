/*
 * Tests that remote-diagnosis calls reach a technician as IM messages. Each test starts
 * LocalServer, builds a Robolectric activity and passes it to initHandler on the handler from
 * getInstance. It then calls the handler and waits on MiscHost's inbox for the technician, where
 * each message's data is parsed as JSON. The shared handler is released after every test.
 */
package com.renvenix.remotediag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.LocalServer;
import standin.MiscHost;

/** Asking a technician for remote diagnosis sends the hand-shake to them over IM. */
@RunWith(RobolectricTestRunner.class)
public class DealDiagMessageHandlerTest {

    @Test
    public void askForHelpThenStartAndStopReachTheTechnician() throws Exception {
        LocalServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first message's from field is checked against this user id, so the preference must
        // be set before any call.
        PreferencesManager.getInstance(activity).put("user_id", "3301");
        DealDiagMessageHandler handler = DealDiagMessageHandler.getInstance();
        handler.initHandler(activity);
        Bundle car = new Bundle();
        car.putString("carname", "BMW");
        car.putString("serialNum", "985690001234");

        handler.inviteRemote("tech-7", "985690001234");
        // The Bundle is set after inviteRemote and before answerInvite, and its carname and
        // serialNum come back in the askfor message as carName and serialNum.
        handler.setBundle(car);
        handler.answerInvite();
        handler.startRemoteDiag("203.0.113.5", 20168, "relay.example");
        handler.stopRemoteDiag();

        List<MiscHost.ImMessage> inbox = MiscHost.inbox("tech-7");
        // Messages arrive on other threads, so the test waits for three and then reads them by
        // index in send order: askfor, then start, then stop.
        Await.until("three messages", () -> inbox.size() >= 3);
        JSONObject askfor = new JSONObject(inbox.get(0).data);
        assertEquals("askfor", askfor.getString("cmd"));
        assertEquals("BMW", askfor.getString("carName"));
        assertEquals("985690001234", askfor.getString("serialNum"));
        assertEquals("3301", inbox.get(0).from);
        JSONObject start = new JSONObject(inbox.get(1).data);
        assertEquals("start", start.getString("cmd"));
        // startRemoteDiag takes the port as an int, but the start message carries it as the string
        // "20168".
        assertEquals("20168", start.getString("port"));
        assertEquals("stop", new JSONObject(inbox.get(2).data).getString("cmd"));
        assertTrue(inbox.get(1).text.length() > 0);
    }

    @Test
    public void requestControlSendsTheInvite() throws Exception {
        LocalServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DealDiagMessageHandler handler = DealDiagMessageHandler.getInstance();
        handler.initHandler(activity);

        handler.requestControl("tech-8", "985690001234");

        List<MiscHost.ImMessage> inbox = MiscHost.inbox("tech-8");
        Await.until("the request", () -> !inbox.isEmpty());
        assertEquals("invite", new JSONObject(inbox.get(0).data).getString("cmd"));
    }

    @After
    public void release() {
        // Every test calls getInstance, so releasing here after each test keeps one test's handler
        // state out of the next.
        DealDiagMessageHandler.getInstance().release();
    }
}
