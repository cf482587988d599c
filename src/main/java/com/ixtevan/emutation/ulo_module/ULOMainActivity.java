package com.ixtevan.emutation.ulo_module;

import com.ixtevan.emutation.MainActivity;

/**
 * Home of the ULO (group 5): the same application list as the AC land home.
 */
public class ULOMainActivity extends MainActivity {
}
