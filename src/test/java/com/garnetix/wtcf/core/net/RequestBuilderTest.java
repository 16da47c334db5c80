/*
 * Sends a real RequestBuilder request for a FrontPageModel to a path on a local test server, then
 * checks which callback runs. The fail helper records whichever callback fires and polls for up to
 * 15 seconds, idling the main looper so that callbacks posted there get delivered. It asserts that
 * onSuccess never ran and returns the error from onFailure. If neither callback runs in time it
 * returns null, so the caller's assertNotNull fails.
 */
package com.garnetix.wtcf.core.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garnetix.wtcf.data.entity.FrontPageModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StandInServer;

/**
 * The failure path: an answer that is no JSON ends in onFailure, never in onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    @Test
    public void answerThatIsNoJsonCallsOnFailure() throws Exception {
        // Port 0 lets the system choose a free port, which the host string then reads back.
        StandInServer server = StandInServer.start(0);
        try {
            String host = "http://127.0.0.1:" + server.getPort();
            // The path is called on the bare host, so the answer is whatever the server returns
            // for that path.
            assertNotNull(fail(host + "/information/showInformationContent.do?information_id=1", "enterHomepageSpecial"));
        } finally {
            server.stop();
        }
    }

    /** The error the request ends with; fails the test when it succeeds. */
    private static Exception fail(String url, String service) throws Exception {
        // One-element arrays are used because the anonymous callback can only capture effectively
        // final locals, yet it still needs to store a value.
        final Exception[] error = new Exception[1];
        final Object[] result = new Object[1];
        // The request body is a JSON object with service and language "0"; the parsed type is
        // FrontPageModel.
        new RequestBuilder().url(url).setParams(new JSONObject().put("service", service).put("language", "0"))
                .setType(FrontPageModel.class)
                .setCallback(new RequestBuilder.Callback<FrontPageModel>() {
                    @Override
                    public void onSuccess(FrontPageModel model) {
                        result[0] = model;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        error[0] = e;
                    }
                }).execute();
        long end = System.currentTimeMillis() + 15000;
        // The loop ends on the first callback or at the deadline. Sleeping before each idle gives
        // the worker thread time to post its result.
        while (error[0] == null && result[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // This check holds even if onFailure also ran, so a request that reports success fails the
        // test.
        assertNull(result[0]);
        return error[0];
    }
}
