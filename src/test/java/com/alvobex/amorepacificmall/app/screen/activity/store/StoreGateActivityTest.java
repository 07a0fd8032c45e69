/*
 * Checks the store gate reached from the main screen. The store entry of the mode switch dialog
 * starts StoreGateActivity, which lists the stub server's stores. Tapping a store's image starts
 * StoreMainActivity with that store's code and finishes the gate. MainScreen drives the opening
 * and is stopped after each test.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The store gate, opened by the store entry of the header's mode switch. */
@RunWith(RobolectricTestRunner.class)
public class StoreGateActivityTest {
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    main.stop();
  }

  @Test
  public void listsTheServersStoresAndATapOpensThatStore() {
    // iv_select is the header's mode switch, and go_store is the store entry in the dialog it
    // opens.
    main.open("giftRecommend").tap(R.id.iv_select);
    ShadowDialog.getLatestDialog().findViewById(R.id.go_store).performClick();
    Activity gate = Screens.open(Screens.started(StoreGateActivity.class));
    // Waits for Gangnam store to show, then reads the texts once.
    AppDriver.idleUntil(() -> Screens.texts(gate).contains("Gangnam store|"));
    String shown = Screens.texts(gate);
    assertTrue(shown, shown.contains("Myeongdong store|") && shown.contains("Gangnam store|"));

    RecyclerView list = gate.findViewById(R.id.rv_store_list);
    // The row at index 1 carries code S002, the extra checked next.
    list.getChildAt(1).findViewById(R.id.cardV_img).performClick();
    assertEquals("S002", Screens.started(StoreMainActivity.class).getStringExtra("STORE_CODE"));
    assertTrue(gate.isFinishing());
  }
}
