/*
 * Static helpers for product filters. Each ProdFilter holds a list of ProdSubFilter options, and
 * the selection lives in each option's isSelected flag, which these methods change in place. The
 * select, deselect and reset methods rewrite those flags, then set a label TextView either to the
 * chosen names joined by commas (marked selected) or to a default text. makeFilterMap turns the
 * same flags into a comma-joined string of values, the makeBottomSheet methods copy options into
 * BottomSheetItem rows, and the setAdd methods append fixed price and sort filters to a caller's
 * list.
 */
package app.util2;

import android.view.View;
import android.widget.TextView;

import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem;
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem_subAttr;
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter;
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter;

import java.util.ArrayList;
import java.util.List;

import app.bottomsheet.BottomSheetItem;

public final class ProdFilterHelper {


    /**
     * Returns true for null data, a null option list, a size() of zero, or a size() call that
     * throws.
     */
    public static boolean isEmpty(ProdFilter data) {
        boolean res = true;

        if (data == null) {
            return true;
        }

        if (data.subFilter == null) {
            return true;
        }

        try {
            if (data.subFilter.size() != 0) {
                res = false;
            }
        } catch (Exception ignored) {

        }

        return res;
    }

    /**
     * Joins the names of selected options in list order: with "A" and "C" selected the label reads
     * "A,C" and is marked selected; with none selected it shows defText and is unmarked. textView
     * must be non-null.
     */
    public static void updateFilterLabel(TextView textView, List<ProdSubFilter> subList, String defText) {
        StringBuffer sbText = new StringBuffer();

        if (!(CommonUtil.isEmpty(subList)) && !CommonUtil.isEmpty(subList)) {
            for (ProdSubFilter subInfo : subList) {
                if (subInfo.isSelected) {
                    // A comma is added only once the buffer is non-empty, so a selected option
                    // with an empty name adds nothing and the next name gets no leading comma.
                    if ("".equals(sbText.toString())) {
                        sbText.append(subInfo.name);
                    } else {
                        sbText.append(",");
                        sbText.append(subInfo.name);
                    }
                }
            }
        }

        if (HangulUtils.isEmpty(sbText.toString())) {
            textView.setText(defText);
            textView.setSelected(false);
        } else {
            textView.setText(sbText);
            textView.setSelected(true);
        }
    }

    public static void setFilterVisibleAndGone(boolean isEmpty, View v) {
        if (isEmpty) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void getSetDeSelectedAttr(TextView targetTV, String defText, ProdFilter data, List<BeautyProfileItem_subAttr> subAttr) {
        // An empty subAttr list returns before the label is touched.
        if (CommonUtil.isEmpty(subAttr)) return;

        final ArrayList<String> subAttrCodes = new ArrayList<>();

        for (BeautyProfileItem_subAttr subItem : subAttr) {
            subAttrCodes.add(subItem.subAttrCodeValue);
        }

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;
            if (!CommonUtil.isEmpty(subList)) {
                for (ProdSubFilter subInfo : subList) {
                    // Codes are matched with List.contains, so case must agree exactly, unlike the
                    // BeautyProfileItem overload below.
                    if (subAttrCodes.contains(subInfo.code)) {
                        subInfo.isSelected = false;
                    }
                }

                // Relabels only when data has options; otherwise the label keeps its text.
                updateFilterLabel(targetTV, subList, defText);
            }
        }

    }

    public static void getSetDeSelectedAttr(TextView targetTV, String defText, ProdFilter data, BeautyProfileItem item) {
        if (item == null || data == null) return;

        List<ProdSubFilter> subList = data.subFilter;
        if (!CommonUtil.isEmpty(subList)) {
            for (ProdSubFilter subInfo : subList) {
                // The match ignores case; item.memberAddAttrValCode must be non-null or this
                // throws NullPointerException.
                if (item.memberAddAttrValCode.equalsIgnoreCase(subInfo.code)) {
                    subInfo.isSelected = false;
                }
            }
        }

        // Called whether or not the loop ran, so the label is rewritten from the current flags.
        updateFilterLabel(targetTV, subList, defText);

    }

    /**
     * subAttr must be non-null, since it is iterated without a check.
     */
    public static void getSetSelectedAttr(TextView targetTV, ProdFilter data, List<BeautyProfileItem_subAttr> subAttr) {
        StringBuffer sbText = new StringBuffer();
        final ArrayList<String> subAttrCodes = new ArrayList<>();

        for (BeautyProfileItem_subAttr subItem : subAttr) {
            subAttrCodes.add(subItem.subAttrCodeValue);
        }

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;

            if (!CommonUtil.isEmpty(subList)) {
                // Replaces the whole selection: options whose code is in subAttr become selected
                // in list order and all others are cleared, so codes ["B"] over options A, B, C
                // leave only B selected.
                for (ProdSubFilter subInfo : subList) {
                    if (subAttrCodes.contains(subInfo.code)) {
                        if ("".equals(sbText.toString())) {
                            sbText.append(subInfo.name);
                        } else {
                            sbText.append(",");
                            sbText.append(subInfo.name);
                        }
                        subInfo.isSelected = true;

                    } else {
                        subInfo.isSelected = false;
                    }
                }
            }
        }

        // With no match the label keeps its previous text and selected state, even though the
        // option flags above have been cleared.
        if (!HangulUtils.isEmpty(sbText.toString())) {
            targetTV.setText(sbText.toString());
            targetTV.setSelected(true);
        }
    }

    public static void getSetSelectedAttr(TextView targetTV, ProdFilter data, BeautyProfileItem item) {
        String sselectedText = "";

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;

            if (!CommonUtil.isEmpty(subList)) {
                for (ProdSubFilter subInfo : subList) {
                    // item is dereferenced only when options exist, and the match ignores case; if
                    // several options match, each is selected but the label shows the last one's
                    // name.
                    if (item.memberAddAttrValCode.equalsIgnoreCase(subInfo.code)) {
                        sselectedText = subInfo.name;
                        subInfo.isSelected = true;
                    } else {
                        subInfo.isSelected = false;
                    }
                }
            }
        }

        if (!HangulUtils.isEmpty(sselectedText)) {
            targetTV.setText(sselectedText);
            targetTV.setSelected(true);
        }
    }

    public static void setAddPriceTypeList(List<ProdFilter> filterList) {
        // The price filter is appended after whatever the list already holds; a null list is
        // ignored.
        if (filterList == null) return;

        final ArrayList<ProdSubFilter> priceList = new ArrayList<>();
        // This first option carries an empty value, so selecting it adds nothing visible to
        // makeFilterMap's output.
        priceList.add(new ProdSubFilter("전체 가격", "", null, false));
        priceList.add(new ProdSubFilter("3만원 미만", "UNDER_THREE", null, false));
        priceList.add(new ProdSubFilter("3-5만원", "THREE_TO_FIVE", null, false));
        priceList.add(new ProdSubFilter("5-10만원", "FIVE_TO_TEN", null, false));
        priceList.add(new ProdSubFilter("10만원 이상", "OVER_TEN", null, false));

        filterList.add(new ProdFilter("가격대", "priceList", priceList, false));
    }

    public static List<ProdSubFilter> setAddSortTypeList(List<ProdFilter> filterList, String templateName) {
        // Returns the same option list that was appended, or returns null and adds nothing when
        // filterList is null.
        if (filterList == null) return null;

        final ArrayList<ProdSubFilter> sortList = new ArrayList<>();

        // Template names are compared ignoring case; a null or unknown name falls through to the
        // last branch.
        if ("Search".equalsIgnoreCase(templateName)) {
            // Search uses upper-case sort codes, while every other template uses the mixed-case
            // codes below.
            sortList.add(new ProdSubFilter("랭킹순", "RANKING", null, false));
            sortList.add(new ProdSubFilter("판매순", "SALE", null, false));
            sortList.add(new ProdSubFilter("신상품순", "NEW", null, false));
            sortList.add(new ProdSubFilter("상품평 많은순", "REVIEW", null, false));
            sortList.add(new ProdSubFilter("높은 가격순", "HIGH_PRICE", null, false));
            sortList.add(new ProdSubFilter("낮은 가격순", "LOW_PRICE", null, false));
        } else if ("Brand".equalsIgnoreCase(templateName)
                || "NewPrd".equalsIgnoreCase(templateName)) {
            // Brand and NewPrd produce the same six entries as PacificShop below, all starting
            // with NewProd.
            sortList.add(new ProdSubFilter("신상품순", "NewProd", null, false));
            sortList.add(new ProdSubFilter("판매순", "Bestselling", null, false));
            sortList.add(new ProdSubFilter("할인율순", "HighestDc", null, false));
            sortList.add(new ProdSubFilter("평점순", "HighestProdReview", null, false));
            sortList.add(new ProdSubFilter("높은 가격순", "HighestPrice", null, false));
            sortList.add(new ProdSubFilter("낮은 가격순", "LowestPrice", null, false));
        } else if ("PacificShop".equalsIgnoreCase(templateName)) {
            sortList.add(new ProdSubFilter("신상품순", "NewProd", null, false));
            sortList.add(new ProdSubFilter("판매순", "Bestselling", null, false));
            sortList.add(new ProdSubFilter("할인율순", "HighestDc", null, false));
            sortList.add(new ProdSubFilter("평점순", "HighestProdReview", null, false));
            sortList.add(new ProdSubFilter("높은 가격순", "HighestPrice", null, false));
            sortList.add(new ProdSubFilter("낮은 가격순", "LowestPrice", null, false));
        } else if ("Gift".equalsIgnoreCase(templateName)) {
            // Gift puts Ranking first and uses Bestselling7 in place of Bestselling, giving seven
            // entries.
            sortList.add(new ProdSubFilter("랭킹순", "Ranking", null, false));
            sortList.add(new ProdSubFilter("판매순", "Bestselling7", null, false));
            sortList.add(new ProdSubFilter("할인율순", "HighestDc", null, false));
            sortList.add(new ProdSubFilter("신상품순", "NewProd", null, false));
            sortList.add(new ProdSubFilter("평점순", "HighestProdReview", null, false));
            sortList.add(new ProdSubFilter("높은 가격순", "HighestPrice", null, false));
            sortList.add(new ProdSubFilter("낮은 가격순", "LowestPrice", null, false));
        } else {
            // At most one template-specific entry goes first, followed by the six shared ones:
            // Category gives Ranking plus six, seven in all, while an unrecognised name gives only
            // the six.
            if ("Sale_end".equalsIgnoreCase(templateName)) {
                sortList.add(new ProdSubFilter("빠른 종료일순", "EarlyEndSale", null, false));
            } else if ("Sale_freeGift".equalsIgnoreCase(templateName)) {
                sortList.add(new ProdSubFilter("사은품 많은순", "FreeGift", null, false));
            } else if ("Category".equalsIgnoreCase(templateName)) {
                sortList.add(new ProdSubFilter("랭킹순", "Ranking", null, false));
            }

            sortList.add(new ProdSubFilter("판매순", "Bestselling", null, false));
            sortList.add(new ProdSubFilter("할인율순", "HighestDc", null, false));
            sortList.add(new ProdSubFilter("신상품순", "NewProd", null, false));
            sortList.add(new ProdSubFilter("평점순", "HighestProdReview", null, false));
            sortList.add(new ProdSubFilter("높은 가격순", "HighestPrice", null, false));
            sortList.add(new ProdSubFilter("낮은 가격순", "LowestPrice", null, false));
        }
        // The sort filter is appended after any existing entries, such as a price filter the
        // caller added earlier.
        filterList.add(new ProdFilter("정렬", "sortType", sortList, false));
        return sortList;
    }

    public static void setResetSelectedAttr(ProdFilter data) {
        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;
            if (subList != null) {
                for (ProdSubFilter filterItem : subList) {
                    filterItem.isSelected = false;
                }
            }
        }
    }

    public static void setResetSelectedAttr(TextView targetTV, String defText, ProdFilter data) {
        // The label is reset before the flags, and it is reset even when data is null.
        targetTV.setText(defText);
        targetTV.setSelected(false);

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;
            if (subList != null) {
                for (ProdSubFilter filterItem : subList) {
                    filterItem.isSelected = false;
                }
            }
        }
    }


    /**
     * Joins the values, not the names, of selected options: with "UNDER_THREE" and "OVER_TEN"
     * selected the result is "UNDER_THREE,OVER_TEN", and with none selected it is an empty string.
     */
    public static String makeFilterMap(ProdFilter data) {
        StringBuffer sb = new StringBuffer();

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;
            if (!CommonUtil.isEmpty(subList)) {
                for (ProdSubFilter subInfo : subList) {
                    if (subInfo.isSelected) {
                        // This is the same emptiness test as in updateFilterLabel, so a selected
                        // empty value such as the "전체 가격" option adds nothing: that option plus
                        // "OVER_TEN" gives "OVER_TEN".
                        if ("".equals(sb.toString())) {
                            sb.append(subInfo.value);
                        } else {
                            sb.append(",");
                            sb.append(subInfo.value);
                        }
                    }
                }
            }
        }

        return sb.toString();
    }

    public static void setResetSelectedAttr_DefaultValue(TextView targetTV, ProdFilter data) {
        // The label is set unmarked while the first option becomes the only selected one.
        targetTV.setSelected(false);

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;
            if (!CommonUtil.isEmpty(subList)) {
                // The label takes the first option's name; null data or data without options
                // leaves the text as it was.
                targetTV.setText(subList.get(0).name);

                int idx = 0;
                for (ProdSubFilter subInfo : subList) {
                    subInfo.isSelected = (idx == 0);
                    idx++;
                }
            }
        }
    }

    /**
     * Returns the index of the option whose value matches defValue ignoring case, or 0 if none
     * does. With the Category sort list and defValue "highestdc", it selects HighestDc and returns
     * 2.
     */
    public static int setResetSelectedAttr_DefaultValue(TextView targetTV, ProdFilter data, String defValue) {
        int retPos = 0;

        targetTV.setSelected(false);
        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;
            if (!CommonUtil.isEmpty(subList)) {
                int idx = 0;
                for (ProdSubFilter subInfo : subList) {
                    // Each option's value must be non-null, and a null defValue matches nothing;
                    // if several options match, the last one's index and name win.
                    if (subInfo.value.equalsIgnoreCase(defValue)) {
                        subInfo.isSelected = true;
                        targetTV.setText(subInfo.name);
                        retPos = idx;
                    } else {
                        subInfo.isSelected = false;
                    }

                    idx++;
                }
            }
        }

        return retPos;
    }

    /**
     * Matches on the display name rather than the code or value; sortText must be non-null
     * whenever options exist.
     */
    public static void getSetSelectedAttr(TextView targetTV, ProdFilter data, String sortText) {
        String sselectedText = "";

        if (data != null) {
            List<ProdSubFilter> subList = data.subFilter;

            if (!CommonUtil.isEmpty(subList)) {
                for (ProdSubFilter subInfo : subList) {
                    if (sortText.equalsIgnoreCase(subInfo.name)) {
                        sselectedText = subInfo.name;
                        subInfo.isSelected = true;
                    } else {
                        subInfo.isSelected = false;
                    }
                }
            }
        }

        if (!HangulUtils.isEmpty(sselectedText)) {
            targetTV.setText(sselectedText);
            targetTV.setSelected(true);
        }
    }

    /**
     * Copies the code, name and selected flag of each option in list order; subList must be
     * non-null.
     */
    public static ArrayList<BottomSheetItem> makeBottomSheetCodeList(List<ProdSubFilter> subList) {
        final ArrayList<BottomSheetItem> list = new ArrayList<>();
        for (ProdSubFilter subInfo : subList) {
            list.add(new BottomSheetItem(subInfo.code, subInfo.name, subInfo.isSelected));
        }

        return list;
    }

    /**
     * Works like makeBottomSheetCodeList but without the code, carrying only the name and the
     * flag.
     */
    public static ArrayList<BottomSheetItem> makeBottomSheetList(List<ProdSubFilter> subList) {
        final ArrayList<BottomSheetItem> list = new ArrayList<>();
        for (ProdSubFilter subInfo : subList) {
            list.add(new BottomSheetItem(subInfo.name, subInfo.isSelected));
        }

        return list;
    }
}
