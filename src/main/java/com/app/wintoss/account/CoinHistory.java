package com.app.wintoss.account;

import androidx.fragment.app.Fragment;

public class CoinHistory extends Fragment {
}
