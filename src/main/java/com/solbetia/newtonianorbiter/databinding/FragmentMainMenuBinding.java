/*
 * Inflates the main menu layout and exposes its start-game and leaderboard buttons, with the root
 * ConstraintLayout, through final fields. bind is the single point where views are resolved. Both
 * inflate overloads call it after inflating, and it returns a binding only when both buttons
 * exist.
 */
package com.solbetia.newtonianorbiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetia.newtonianorbiter.R;

/**
 * 布局 R.layout.fragment_main_menu 的视图绑定类。
 * 该类的实例持有从该布局中绑定的所有View对象。
 */
public final class FragmentMainMenuBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final Button leaderboardbutton;

    @NonNull
    public final Button startGameButton;

    /**
     * frameLayout is not a separate child. bind passes the root view as both rootView and
     * frameLayout.
     */
    private FragmentMainMenuBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout frameLayout,
            @NonNull Button leaderboardbutton, @NonNull Button startGameButton)
    {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.leaderboardbutton = leaderboardbutton;
        this.startGameButton = startGameButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater)
    {
        // This overload is the same as calling with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // The root is never attached by the inflater itself. When attachToParent is true, parent
        // must be non-null, because it is then used directly for addView.
        View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * bind can also be used on a view that is already inflated. That view must be a
     * ConstraintLayout built from this layout, or the casts fail.
     */
    @NonNull
    public static FragmentMainMenuBinding bind(@NonNull View rootView)
    {
        // 任一必需的子视图缺失时跳出代码块，并报告其资源名。
        int id;

        missingId:{
            ConstraintLayout frameLayout = (ConstraintLayout) rootView;

            // leaderboardbutton is checked before startGameButton, so a layout missing both
            // reports leaderboardbutton.
            id = R.id.leaderboardbutton;
            Button leaderboardbutton = ViewBindings.findChildViewById(rootView, id);

            if(leaderboardbutton == null) break missingId;

            id = R.id.startGameButton;
            Button startGameButton = ViewBindings.findChildViewById(rootView, id);

            if(startGameButton == null) break missingId;

            return new FragmentMainMenuBinding((ConstraintLayout) rootView, frameLayout, leaderboardbutton,
                    startGameButton);
        }

        // Only the id of the failing lookup reaches this point, since a successful pass returns
        // from inside the block.
        String missingId =  rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
