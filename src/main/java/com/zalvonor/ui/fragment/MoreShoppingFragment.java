/*
 * Inflates the more_shopping_fragment layout into a view returned unattached, leaving the fragment
 * manager to add it to the container; the fragment holds no fields or logic of its own.
 */
package com.zalvonor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalvonor.yopoint.R;

public class MoreShoppingFragment extends Fragment {

	public MoreShoppingFragment(String title){

	}

	public MoreShoppingFragment(){

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.more_shopping_fragment,
				container, false);

	}

}
