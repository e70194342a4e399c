package com.app.wintoss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.wintoss.databinding.FragmentHomeBinding;

public class HomeFragment extends Fragment {
    FragmentHomeBinding bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentHomeBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }
}
