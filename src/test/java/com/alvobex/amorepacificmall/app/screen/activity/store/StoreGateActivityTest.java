package com.alvobex.amorepacificmall.app.screen.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.MallStubServer;

/** The store gate, opened by the mode switch's store entry. */
@RunWith(RobolectricTestRunner.class)
public class StoreGateActivityTest {
  private MallStubServer server;

  @Before
  public void startServer() {
    server = MallStubServer.start();
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void listsTheServersStoresAndATapOpensThatStore() {
    Activity gate = Screens.open(a -> a.startActivity(new Intent(a, StoreGateActivity.class)));
    String shown = Screens.texts(gate);
    assertTrue(shown, shown.contains("Myeongdong store|") && shown.contains("Gangnam store|"));

    RecyclerView list = gate.findViewById(R.id.rv_store_list);
    list.getChildAt(1).findViewById(R.id.cardV_img).performClick();
    assertEquals("S002", Screens.started(StoreMainActivity.class).getStringExtra("STORE_CODE"));
    assertTrue(gate.isFinishing());
  }
}
