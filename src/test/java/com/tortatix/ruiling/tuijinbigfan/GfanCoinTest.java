/*
 * Tests one GfanCoin activity through its coin purchase, free-coin and exit calls. The purchase
 * test pulls the order intent from the shadow, runs it through the payment page, then replays
 * results, so the coin counts depend on that call order.
 */
package com.tortatix.ruiling.tuijinbigfan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.gfan.sdk.payment.PaymentsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GfanCoinTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    private final GfanCoin game = Robolectric.buildActivity(GfanCoin.class).setup().get();

    @Test
    public void buyingCreditsOnlyPaidCoins() {
        ShadowActivity shadow = shadowOf(game);
        game.BuyCoins(new int[] {5, 20});
        // Two entries start no payment page; three do.
        assertNull(shadow.getNextStartedActivity());
        game.BuyCoins(new int[] {5, 20, 100});
        Intent order = shadow.getNextStartedActivity();
        // The order carries the second entry, 20, as its coin count.
        assertEquals(20, order.getIntExtra(game.BOUGHTCOINS, 0));
        Activity page = Robolectric.buildActivity(PaymentsActivity.class, order).setup().get();
        // The payment page answers canceled, so nothing is added and remain stays at the first
        // entry, 5.
        shadow.receiveResult(order, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(0, game.GetBoughtCoins());
        assertEquals(5, game.GetICoinRemain());
        // Success adds the 20 ordered coins: remain 5 + 20 = 25.
        shadow.receiveResult(order, Activity.RESULT_OK, order);
        assertEquals(20, game.GetBoughtCoins());
        assertEquals(25, game.GetICoinRemain());
        game.ClearBoughtCoins();
        assertEquals(0, game.GetBoughtCoins());
    }

    @Test
    public void freeCoinsCountTenMinuteStepsSinceTimeParts() {
        int year = game.GetYear();
        // 25 minutes back gives two whole ten-minute steps.
        assertEquals(2, game.GetFreeCoinsYMDHM(new int[] {year, game.GetMonth(), game.GetDay(), game.GetHour(), game.GetMinutes() - 25}));
        assertEquals(0, game.GetFreeCoinsYMDHM(new int[] {year + 1, 0, 1, 0, 0}));
        assertEquals(0, game.GetFreeCoinsYMDHM(new int[] {year - 1, 0, 1, 0, 0}));
    }

    @Test
    public void endGameFinishes() {
        game.EndGame();
        assertTrue(game.isFinishing());
    }
}
