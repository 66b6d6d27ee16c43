/*
 * Inflates the game screen layout and gathers its score text, fact text and GameSurfaceView into
 * one object, so callers use fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds every required child before the constructor runs, so a returned binding never
 * holds a null view.
 */
package com.solbetia.newtonianorbiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetia.newtonianorbiter.GameSurfaceView;
import com.solbetia.newtonianorbiter.R;

/**
 * 布局 R.layout.fragment_game 的视图绑定类。
 * 该类的实例持有从该布局中绑定的所有View对象。
 */
public final class FragmentGameBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView factTextView;

    @NonNull
    public final ConstraintLayout frameLayout2;

    @NonNull
    public final GameSurfaceView gameSurfaceView;

    @NonNull
    public final TextView scoreTextView;

    /**
     * Only bind calls this, and only after every lookup has succeeded; rootView and frameLayout2
     * receive the same object.
     */
    private FragmentGameBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView factTextView,
                @NonNull ConstraintLayout frameLayout2, @NonNull GameSurfaceView gameSurfaceView,
            @NonNull TextView scoreTextView)
    {
        this.rootView = rootView;
        this.factTextView = factTextView;
        this.frameLayout2 = frameLayout2;
        this.gameSurfaceView = gameSurfaceView;
        this.scoreTextView = scoreTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater)
    {
        // A null parent with false means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so when attachToParent is true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The view must be this layout's root and a ConstraintLayout, because it is cast twice.
     */
    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView)
    {
        // 任一必需的子视图缺失时跳出代码块，并报告其资源名。
        int id;

        // Lookups run in a fixed order, so only the first missing view is reported. For example,
        // if factTextView is found but gameSurfaceView is not, id still holds R.id.gameSurfaceView
        // when the break lands below.
        missingId:{
            id = R.id.factTextView;
            TextView factTextView = ViewBindings.findChildViewById(rootView, id);

            if(factTextView == null) break missingId;

            // The root itself serves as frameLayout2, so it needs no lookup or null check.
            ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

            id = R.id.gameSurfaceView;
            GameSurfaceView gameSurfaceView = ViewBindings.findChildViewById(rootView, id);

            if(gameSurfaceView == null) break missingId;

            id = R.id.scoreTextView;
            TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);

            if(scoreTextView == null) break missingId;

            return new FragmentGameBinding((ConstraintLayout) rootView, factTextView, frameLayout2,
                    gameSurfaceView, scoreTextView);
        }

        String missingId =  rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
