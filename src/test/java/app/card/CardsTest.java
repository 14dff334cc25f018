package app.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.widget.FrameLayout;


import core.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);
    private final int[] bound = {0};

    @Before
    public void setUp() {
        AppContextHolder.INSTANCE.setInstance(RuntimeEnvironment.getApplication());
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
    }

    private void bind(BaseCard card) {
        card.inflateView(parent);
        card.bindData(() -> {
            bound[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(1, bound[0]);
    }

    @Test
    public void systemStatusCardShowsItsDataAndRecolours() {
        SystemStatusCard card = new SystemStatusCard(context);
        bind(card);
        assertEquals("57%", card.tvBatteryPercent.getText().toString());
        assertEquals(57, card.progressBatteryPercent.getPercent());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()), card.tvTime.getText().toString());
        assertEquals(card.getStoragePercent() + "%", card.tvStoragePercent.getText().toString());
        card.setRamPercent(33);
        assertEquals("33%", card.tvRamPercent.getText().toString());
        assertEquals(33, card.progressRamPercent.getPercent());
        card.applyThemeColor(Color.RED);
        assertEquals(Color.RED, card.tvTime.getCurrentTextColor());
        assertEquals(Color.RED, card.tvMemoryUsage.getCurrentTextColor());
        assertEquals(Color.RED, card.presenter.currentIndex);
        assertNotNull(card.presenter.getTimer());
        card.onStop();
        assertNull(card.presenter.getTimer());
    }
}
