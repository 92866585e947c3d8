/*
 * Checks that OPArGiftListAdapter styles three kinds of gift rows and resets each view it
 * recycles. Each row is built with the previous row passed as convertView, so description, taken
 * from the first view, is asserted on all three calls. That works only if the adapter reuses the
 * view it is given.
 */
package com.teldafen.mobile.oppo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldafen.mobile.oppo.gift.OPArGiftListAdapter;
import com.yy.mobile.ui.gift.ArGiftListAdapter.ArAmountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArGiftListTest {
    @Test
    public void rowsAreTextOnlyLockedOrAmount() {
        OPArGiftListAdapter adapter = new OPArGiftListAdapter(RuntimeEnvironment.getApplication());
        // The rows are a text-only entry with amount -1, a locked entry, and a plain amount of 10.
        adapter.setData(Arrays.asList(new ArAmountInfo(-1, "tips", false), new ArAmountInfo(66, "locked", true),
                new ArAmountInfo(10, "ten", false)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The colour locked descriptions are expected to take.
        int dimmed = RuntimeEnvironment.getApplication().getColor(R.color.op_gift_white_p40);

        View text = adapter.getView(0, null, parent);
        TextView description = text.findViewById(R.id.tv_description);
        assertEquals(View.GONE, text.findViewById(R.id.tv_amount).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(Gravity.CENTER, description.getGravity());
        assertEquals(Color.WHITE, description.getCurrentTextColor());

        View locked = adapter.getView(1, text, parent);
        // INVISIBLE, not GONE, keeps the amount's space in the locked row.
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.tv_amount).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(dimmed, description.getCurrentTextColor());

        // Recycling the locked row checks that the lock, dimming and hidden amount are all undone
        // for a normal row.
        View amount = adapter.getView(2, locked, parent);
        TextView amountText = amount.findViewById(R.id.tv_amount);
        assertEquals(View.VISIBLE, amountText.getVisibility());
        assertEquals(View.GONE, amount.findViewById(R.id.iv_lock).getVisibility());
        assertEquals("10", amountText.getText().toString());
        assertEquals(Color.WHITE, amountText.getCurrentTextColor());
        // Only horizontal bits are compared, since the description's gravity may carry vertical
        // bits too.
        assertEquals(Gravity.LEFT, description.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
