package com.app.wintoss.Responsemodel;

/** A reply that ApiInterface names; no screen reads its fields. */
public class BannerResp {
}
