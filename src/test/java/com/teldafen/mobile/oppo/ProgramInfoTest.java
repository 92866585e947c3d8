package com.teldafen.mobile.oppo;

import android.widget.TextView;

import com.teldafen.mobile.oppo.component.OppoProgramInfoComponent;
import com.yy.mobile.ui.programinfo.ProgramInfoFragment;
import com.yymobile.core.StandInRoom;
import com.yymobile.core.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.OppoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgramInfoTest {
    private TextView count;

    @Before
    public void setUp() {
        Host.start();
        Host.openRoom();
        count = Host.component(OppoProgramInfoComponent.class).getView().findViewById(R.id.tv_online_count);
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void popularityShowsAfterJoinInPlainOrTenThousands() {
        assertEquals("...人气", count.getText().toString());
        OppoServer.POPULARITY.put(1L, 99999);
        OppoServer.POPULARITY.put(2L, 123456);
        StandInRoom.INSTANCE.join(1, 11, 100);
        Host.idle();
        assertEquals("99999人气", count.getText().toString());
        StandInRoom.INSTANCE.join(2, 22, 100);
        Host.idle();
        // 123456 is shown in units of ten thousand: 12.3456 rounded to two decimals gives 12.35,
        // while 99999 stayed plain.
        assertEquals("12.35万人气", count.getText().toString());
    }

    @Test
    public void leavingCancelsTheQueryAndFollowsTheLogin() throws ReflectiveOperationException {
        OppoServer.POPULARITY.put(1L, 500);
        StandInRoom.INSTANCE.join(1, 11, 100);
        // Leaving before Host.idle keeps channel 1's reply from reaching the view, so the
        // placeholder stays.
        StandInRoom.INSTANCE.leave();
        Host.idle();
        assertEquals("...人气", count.getText().toString());
        OppoProgramInfoComponent info = Host.component(OppoProgramInfoComponent.class);
        // The private isFollowed is read by reflection; only the leave made after a user is
        // assigned turns it true.
        assertFalse(Host.<Boolean>field(info, ProgramInfoFragment.class, "isFollowed"));
        StandInRoom.INSTANCE.user = new UserInfo("op-1", "viewer");
        StandInRoom.INSTANCE.leave();
        assertTrue(Host.<Boolean>field(info, ProgramInfoFragment.class, "isFollowed"));
    }
}
