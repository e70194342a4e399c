package com.app.wintoss.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.wintoss.activities.LuckyTossActivity;
import com.app.wintoss.activities.SpinActivity;
import com.app.wintoss.cointoss.FlipActivity;
import com.app.wintoss.databinding.FragmentHomeBinding;

/** The home section: the three games. */
public class HomeFragment extends Fragment {
    FragmentHomeBinding bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentHomeBinding.inflate(inflater, container, false);
        bind.tossGame.setOnClickListener(v -> startActivity(new Intent(getActivity(), FlipActivity.class)));
        bind.luckyTossGame.setOnClickListener(v -> startActivity(new Intent(getActivity(), LuckyTossActivity.class)));
        bind.cvSpin.setOnClickListener(v -> startActivity(new Intent(getActivity(), SpinActivity.class)));
        return bind.getRoot();
    }
}
