/*
 * Binds the app_review_question_item_checkbox layout. Its ConstraintLayout root holds a
 * description text, a divider line, a RecyclerView and a title text. bind checks these four
 * children in that order and throws a NullPointerException naming the first one that is absent.
 * inflate builds the view tree first and then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class AppReviewQuestionItemCheckboxBinding implements ViewBinding {
    /**
     * This field and root hold the same ConstraintLayout object, because bind passes the cast root
     * view for both. A change made through either field affects the other.
     */
    public final ConstraintLayout reviewAnswerCheckboxLayout;
    public final AppCompatTextView reviewAnswerListDesc;
    public final View reviewAnswerListLine;
    public final RecyclerView reviewAnswerListRecyclerview;
    public final AppCompatTextView reviewAnswerListTitle;
    public final ConstraintLayout root;

    public AppReviewQuestionItemCheckboxBinding(ConstraintLayout rootView, ConstraintLayout reviewAnswerCheckboxLayout, AppCompatTextView reviewAnswerListDesc, View reviewAnswerListLine, RecyclerView reviewAnswerListRecyclerview, AppCompatTextView reviewAnswerListTitle) {
        this.root = rootView;
        this.reviewAnswerCheckboxLayout = reviewAnswerCheckboxLayout;
        this.reviewAnswerListDesc = reviewAnswerListDesc;
        this.reviewAnswerListLine = reviewAnswerListLine;
        this.reviewAnswerListRecyclerview = reviewAnswerListRecyclerview;
        this.reviewAnswerListTitle = reviewAnswerListTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static AppReviewQuestionItemCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppReviewQuestionItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. Attachment happens on the next lines so that
        // bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.app_review_question_item_checkbox, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppReviewQuestionItemCheckboxBinding bind(View rootView) {
        // The root is cast before any child is searched, so a root of any other type throws
        // ClassCastException at once.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id moves forward before each lookup. If review_answer_list_line is missing, for
        // instance, id still holds that ID when the throw is reached.
        int id = R.id.review_answer_list_desc;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.review_answer_list_desc);
        if (appCompatTextView != null) {
            id = R.id.review_answer_list_line;
            // The divider stays an untyped View, so whatever view carries this ID is bound.
            View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.review_answer_list_line);
            if (findChildViewById != null) {
                id = R.id.review_answer_list_recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.review_answer_list_recyclerview);
                if (recyclerView != null) {
                    id = R.id.review_answer_list_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.review_answer_list_title);
                    if (appCompatTextView2 != null) {
                        // constraintLayout is passed twice, once as root and once as
                        // reviewAnswerCheckboxLayout.
                        return new AppReviewQuestionItemCheckboxBinding(constraintLayout, constraintLayout, appCompatTextView, findChildViewById, recyclerView, appCompatTextView2);
                    }
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of the ID that
        // failed, and an unknown id makes getResourceName throw Resources.NotFoundException
        // instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
