/*
 * Keeps the terms dialog's agree control enabled only while its checkbox is checked, by copying
 * the checked state on every change.
 */
package app.home;

import android.widget.CompoundButton;

import aris.hacker.launcher.databinding.DialogTermsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DialogTermsBinding termsBinding;

    public TermsCheckedListener(DialogTermsBinding termsOfUseBinding) {
        super();
        this.termsBinding = termsOfUseBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DialogTermsBinding termsBinding = this.termsBinding;
        Intrinsics.checkNotNullParameter(termsBinding, "$termsOfUseBinding");
        // Enabled follows isChecked directly, so unchecking disables agree again; nothing here
        // sets the initial state.
        termsBinding.tvAgree.setEnabled(isChecked);
    }
}
