/*
 * Inflates the leaderboard layout and binds its title text, RecyclerView and play-again button,
 * together with the root ConstraintLayout, as final fields. Both inflate overloads pass the
 * inflated root to bind. bind casts the root, finds the three children in order, and builds the
 * binding only when all of them are present. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.solbetia.newtonianorbiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetia.newtonianorbiter.R;

/**
 * 布局 R.layout.fragment_leaderboard 的视图绑定类。
 * 该类的实例持有从该布局中绑定的所有View对象。
 */
public final class FragmentLeaderboardBinding implements ViewBinding
{
    /**
     * This holds the same object as frameLayout3, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout frameLayout3;

    @NonNull
    public final RecyclerView myRecyclerView;

    @NonNull
    public final Button playAgainButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * This is private, so bind is the only way to build a binding.
     */
    private FragmentLeaderboardBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout frameLayout3,
            @NonNull RecyclerView myRecyclerView, @NonNull Button playAgainButton,
                @NonNull TextView titleTextView)
    {
        this.rootView = rootView;
        this.frameLayout3 = frameLayout3;
        this.myRecyclerView = myRecyclerView;
        this.playAgainButton = playAgainButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Inflating with false and then calling addView lets the parent shape the root's layout
        // params in both cases. A null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Any view passed here must be a ConstraintLayout. Otherwise the cast below throws a
     * ClassCastException before any id is checked.
     */
    @NonNull
    public static FragmentLeaderboardBinding bind(@NonNull View rootView)
    {
        // 任一必需的子视图缺失时跳出代码块，并报告其资源名。
        int id;

        missingId:{
            // This cast runs before id is assigned. That is legal because every break below
            // follows an assignment to id.
            ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

            id = R.id.myRecyclerView;
            RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);

            // If myRecyclerView is absent, the message names myRecyclerView even when the button
            // and title are also missing.
            if(myRecyclerView == null) break missingId;

            id = R.id.playAgainButton;
            Button playAgainButton = ViewBindings.findChildViewById(rootView, id);

            if(playAgainButton == null) break missingId;

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);

            if(titleTextView == null) break missingId;

            return new FragmentLeaderboardBinding((ConstraintLayout) rootView, frameLayout3, myRecyclerView,
                    playAgainButton, titleTextView);
        }

        // getResourceName gives the full "package:type/entry" form of the id that was last
        // assigned before the break.
        String missingId =  rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
