/*
 * Connects a Unity game to a payment screen for buying coins and to the device clock for timed
 * free coins. BuyCoins starts payment and onActivityResult credits the coin count, with results
 * kept in static fields that the getters return. GetYear refreshes the shared Calendar, so it must
 * be called before GetMonth through GetMinutes.
 */
package com.tortatix.ruiling.tuijinbigfan;

import android.content.Intent;
import android.os.Bundle;

import com.gfan.sdk.payment.PaymentInfo;
import com.gfan.sdk.payment.PaymentsActivity;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;
import java.util.Date;

public class GfanCoin extends UnityPlayerActivity {

    public final String BOUGHTCOINS = "com.tortatix.ruiling.tuijinbigfan.boughtcoin";
    public static int i_bought_coins = 0;
    public static int i_recommend_to_friends = 0;
    public static int i_coin_remain = 0;
    private Calendar cal = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化支付SDK
        PaymentsActivity.init(this);

    }

    // info[0]为剩余金币，info[1]为购买金币数，数值存入static变量
    public void BuyCoins(int[] info) {
        if (info != null && info.length >= 3) {
            i_coin_remain = info[0];
            // Reset first so that a cancelled or failed payment leaves zero bought coins.
            i_bought_coins = 0;
            Intent paymentIntent = new Intent(this, PaymentsActivity.class);

            // 构造PaymentInfo对象
            PaymentInfo paymentInfo = new PaymentInfo("购买金币", "购买 " + info[1] + " 金币", info[2], "overage");

            paymentIntent.putExtra("com.mappn.sdk.paymentinfo", paymentInfo);
            // The coin amount travels with the intent and comes back in data under the same key.
            paymentIntent.putExtra(BOUGHTCOINS, info[1]);

            // 启动支付页面
            startActivityForResult(paymentIntent, 0);
        }
    }

    public int GetBoughtCoins() {
        return i_bought_coins;
    }
    public int GetICoinRemain() {
        return i_coin_remain;
    }

    public void ClearBoughtCoins() {
        i_bought_coins = 0;
    }

    @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && RESULT_OK == resultCode) {
            // Coins are credited only for request code 0 with RESULT_OK, for example remaining 50
            // plus bought 100 gives 150.
            i_bought_coins = data.getIntExtra(BOUGHTCOINS, 0);
            i_coin_remain += i_bought_coins;
        }
    }

    // 从给定时间(年-1900,月,日,时,分)到现在经过的10分钟个数，超出0~2000时返回0
    public int GetFreeCoinsYMDHM(int[] pre) {
        int free = 0;
        if (pre != null && pre[0] != 0) {
            // This deprecated Date constructor takes the year minus 1900 and a zero-based month,
            // which is the format GetYear and GetMonth return.
            Date predate = new Date(pre[0],pre[1],pre[2],pre[3],pre[4]);
            long preMi = predate.getTime();
            Date nowdate = new Date();
            long nowMi = nowdate.getTime();
            // Integer division drops partial intervals, so 35 minutes gives 2,100,000 ms divided
            // by 600,000, which is 3.
            free = (int)((nowMi-preMi) / (10 * 60 * 1000));
            if (free < 0 || free > 2000) {
                free = 0;
            }
        }
        return free;
    }

    public int GetYear() {
        // The other date getters read this snapshot, so they return stale values until GetYear
        // runs again.
        cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR)-1900;
        return y;
    }

    public int GetMonth() {
        return cal.get(Calendar.MONTH);
    }
    public int GetDay() {
        return cal.get(Calendar.DAY_OF_MONTH);
    }
    public int GetHour() {
        return cal.get(Calendar.HOUR_OF_DAY);
    }
    public int GetMinutes() {
        return cal.get(Calendar.MINUTE);
    }

    public void EndGame()
    {
        finish();
    }
}
