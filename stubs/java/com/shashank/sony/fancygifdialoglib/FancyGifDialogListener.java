// Stand-in for the exit dialog library (see README).
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
	void onClick();
}
