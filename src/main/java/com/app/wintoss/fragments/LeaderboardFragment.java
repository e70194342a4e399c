package com.app.wintoss.fragments;

import androidx.fragment.app.Fragment;

public class LeaderboardFragment extends Fragment {
}
