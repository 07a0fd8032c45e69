/*
 * Drives the "bigSale" screen through MainScreen and checks what it lists: the product count and
 * which products appear, the order after a sort change, a sale-type tab, a product's gift list,
 * and the corner for a signed-in member's liked products. Each test opens the screen and waits
 * with AppDriver.idleUntil until the expected text shows. Only then does it assert, on a fresh
 * read of the fragment's texts.
 */
package com.alvobex.amorepacificmall.app.screen.sale;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleTabTest {
  /**
   * JUnit builds a new instance for each test method, so every test gets its own MainScreen, and
   * stop() ends it afterwards.
   */
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    main.stop();
  }

  /**
   * Rereads the current fragment's view on every call, so each poll inside idleUntil sees the
   * latest rows rather than a stale list.
   */
  private List<String> saleTexts() {
    return MainScreen.texts(main.activity.getViewFragment().getView());
  }

  @Test
  public void saleTabListsTheDiscountedProducts() {
    main.open("bigSale");
    // Rows arrive asynchronously, so the test waits for the count label before asserting on it.
    AppDriver.idleUntil(() -> saleTexts().contains("총 5개의 상품"));
    List<String> texts = saleTexts();
    // The whole text list is the failure message, so a failed run shows what the screen held.
    assertTrue(texts.toString(), texts.contains("총 5개의 상품"));
    assertTrue(texts.contains("Norang Green Tea Serum"));
    assertTrue(!texts.contains("Dasom Ginseng Cream")); // not on sale
  }

  @Test
  public void aSortChangesTheOrder() {
    main.open("bigSale");
    AppDriver.idleUntil(() -> saleTexts().contains("Norang Green Tea Serum"));
    // In the default sort, Dasom Daybreak Serum is listed before Norang Green Tea Serum.
    assertTrue(saleTexts().indexOf("Dasom Daybreak Serum") < saleTexts().indexOf("Norang Green Tea Serum"));
    // Taps the sales-order label, then the discount-rate option "할인율순".
    main.tap("판매순").tap("할인율순");
    // The > -1 guard matters here. indexOf gives -1 for a missing name, and -1 is less than any
    // found index, so without the guard an empty list would end the wait at once.
    AppDriver.idleUntil(() -> saleTexts().indexOf("Norang Green Tea Serum") > -1 && saleTexts().indexOf("Norang Green Tea Serum") < saleTexts().indexOf("Mulbit Water Night Mask"));
    List<String> texts = saleTexts();
    // The server's recorded requests are the failure message, so a failure shows which requests
    // the screen made.
    assertTrue(main.server.requests.toString(), texts.contains("할인율순"));
    assertTrue(texts.toString(), texts.indexOf("Norang Green Tea Serum") < texts.indexOf("Mulbit Water Night Mask"));
    assertTrue(texts.indexOf("Norang Green Tea Body Lotion") < texts.indexOf("Dasom Daybreak Serum"));
  }

  @Test
  public void aSaleTypeTabListsItsProducts() {
    // Opens the "마감임박" sale-type tab. It lists 2 products with Green Tea Serum ahead of Water
    // Night Mask and shows its own sort label "빠른 종료일순".
    main.open("bigSale").tap("마감임박");
    AppDriver.idleUntil(() -> saleTexts().contains("총 2개의 상품"));
    List<String> texts = saleTexts();
    assertTrue(texts.toString(), texts.contains("총 2개의 상품"));
    assertTrue(texts.contains("Norang Green Tea Serum")); // ends first
    assertTrue(texts.indexOf("Norang Green Tea Serum") < texts.indexOf("Mulbit Water Night Mask"));
    assertTrue(texts.contains("빠른 종료일순"));
  }

  @Test
  public void theFreeGiftTabShowsAProductsGifts() {
    // Opens the gift tab, then a product's "사은품 2종" button. The gift names are read from the whole
    // screen through main.texts(), not only from the fragment's view.
    main.open("bigSale").tap("사은품").tap("사은품 2종");
    AppDriver.idleUntil(() -> main.texts().contains("Pouch"));
    List<String> texts = main.texts();
    assertTrue(texts.toString(), texts.contains("Lip balm") && texts.contains("Pouch"));
  }

  @Test
  public void aMembersLikedProductsOnSaleHaveTheirOwnCorner() throws Exception {
    // Signs in as member 1001 so the like requests below can carry main.token.
    main.signIn("1001");
    for (String sn : new String[] {"106", "102"}) { // Green Tea Serum is on sale, Ginseng Cream is not
      // Each like is a POST to the member like endpoint with no body and the signed-in Bearer
      // token.
      main.request("POST", "display/v2/M01/like/online-products/" + sn, null, "Authorization", "Bearer " + main.token);
    }
    main.open("bigSale");
    // The liked-products corner is its own RecyclerView inside the fragment binding, so its texts
    // are read apart from the rest of the screen.
    View likedList = ((SaleTabFragment) main.activity.getViewFragment()).getBinding().likeProduct.rvPrd;
    // endsWith accepts a row whose text has more before the product name.
    AppDriver.idleUntil(() -> MainScreen.texts(likedList).stream().anyMatch(t -> t.endsWith("Green Tea Serum")));
    assertTrue(saleTexts().toString(), saleTexts().contains("관심있는 상품이 할인 중이에요"));
    List<String> liked = MainScreen.texts(likedList);
    assertTrue(liked.toString(), liked.stream().anyMatch(t -> t.endsWith("Green Tea Serum")));
    // Only liked products that are on sale belong in this corner, so the liked Ginseng Cream must
    // be absent.
    assertTrue(liked.stream().noneMatch(t -> t.contains("Ginseng Cream")));
  }
}
