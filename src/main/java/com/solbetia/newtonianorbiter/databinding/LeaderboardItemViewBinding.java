/*
 * Inflates one leaderboard row and binds its title, detail text, image and inner card layout. Each
 * inflate overload calls bind, which looks up the four children in a fixed order under a
 * LinearLayout root. bind returns a binding only when every child is found, so all public fields
 * are non-null for the binding's whole life.
 */
package com.solbetia.newtonianorbiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetia.newtonianorbiter.R;

/**
 * 布局 R.layout.leaderboard_item_view 的视图绑定类。
 * 该类的实例持有从该布局中绑定的所有View对象。
 */
public final class LeaderboardItemViewBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDetail;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemTitle;

    /**
     * Unlike the fragment bindings, this is a child found by id, not the root itself.
     */
    @NonNull
    public final LinearLayout myCardLayout;

    /**
     * The root and myCardLayout are stored separately, because bind takes them from two different
     * lookups.
     */
    private LeaderboardItemViewBinding(
            @NonNull LinearLayout rootView, @NonNull TextView itemDetail,
            @NonNull ImageView itemImage, @NonNull TextView itemTitle,
            @NonNull LinearLayout myCardLayout)
    {
        this.rootView = rootView;
        this.itemDetail = itemDetail;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.myCardLayout = myCardLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaderboardItemViewBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaderboardItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // The parent's layout params shape the row. It is attached only when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.leaderboard_item_view, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The view given here must be a LinearLayout and the root of this layout. The final cast
     * depends on that, even after all four lookups succeed.
     */
    @NonNull
    public static LeaderboardItemViewBinding bind(@NonNull View rootView)
    {
        // 任一必需的子视图缺失时跳出代码块，并报告其资源名。
        int id;

        missingId:{
            // The order is itemDetail, itemImage, itemTitle, myCardLayout. The first one not found
            // decides the id in the error message.
            id = R.id.itemDetail;
            TextView itemDetail = ViewBindings.findChildViewById(rootView, id);

            if(itemDetail == null) break missingId;

            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);

            if(itemImage == null) break missingId;

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);

            if(itemTitle == null) break missingId;

            id = R.id.myCardLayout;
            LinearLayout myCardLayout = ViewBindings.findChildViewById(rootView, id);

            if(myCardLayout == null) break missingId;

            // The cast to LinearLayout happens only here, after every child has been found.
            return new LeaderboardItemViewBinding((LinearLayout) rootView, itemDetail, itemImage, itemTitle,
                    myCardLayout);
        }

        String missingId =  rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
