package com.app.wintoss.account;

import androidx.appcompat.app.AppCompatActivity;

public class Profile extends AppCompatActivity {
}
