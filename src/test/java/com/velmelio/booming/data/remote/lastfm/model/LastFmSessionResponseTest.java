/*
 * Decodes Last.fm login answers with LastFmSessionResponse's serializer: one carrying a session's
 * name and key, and an empty object with no session at all.
 */
package com.velmelio.booming.data.remote.lastfm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LastFmSessionResponseTest {

    @Test
    public void decodesTheSessionOfALoginAndToleratesItsAbsence() {
        LastFmSessionResponse response = Json.Default.decodeFromString(
                LastFmSessionResponse.Companion.serializer(),
                "{\"session\":{\"name\":\"ana\",\"key\":\"k123\",\"subscriber\":0}}");
        assertEquals("ana", response.getSession().getName());
        assertEquals("k123", response.getSession().getKey());

        // An empty object decodes without a missing-field error, so session has a default, which
        // is null here.
        assertNull(Json.Default.decodeFromString(
                LastFmSessionResponse.Companion.serializer(), "{}").getSession());
    }
}
