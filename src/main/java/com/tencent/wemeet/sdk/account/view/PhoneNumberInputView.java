package com.tencent.wemeet.sdk.account.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.PhoneNumberInputBinding;

/**
 * Phone number field of the sign-in pages: the area code beside the number, with a clear button
 * that shows while the number is not empty.
 */
public class PhoneNumberInputView extends ConstraintLayout {
    private final PhoneNumberInputBinding binding;

    public PhoneNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PhoneNumberInputBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding.btnClearPhoneNumber.setVisibility(GONE);
        binding.btnClearPhoneNumber.setOnClickListener(v -> binding.etPhoneNumber.setText(""));
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnClearPhoneNumber.setVisibility(s.length() == 0 ? GONE : VISIBLE);
            }
        });
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return binding.etPhoneNumber.requestFocus(direction, previouslyFocusedRect);
    }

    public String getPhoneNumber() {
        return binding.etPhoneNumber.getText().toString();
    }

    public void setPhoneNumber(String phoneNumber) {
        binding.etPhoneNumber.setText(phoneNumber);
        // The cursor moves to the end so typing continues after the filled number.
        binding.etPhoneNumber.setSelection(binding.etPhoneNumber.getText().length());
    }

    public String getAreaCode() {
        return binding.tvAreaCode.getText().toString();
    }

    public void setAreaCode(String areaCode) {
        binding.tvAreaCode.setText(areaCode);
    }

    /** Whether the area code can be changed; the bind-phone page turns it off when the core asks. */
    public boolean isAreaSelectionEnable() {
        return binding.tvAreaCode.isEnabled();
    }

    public void setAreaSelectionEnable(boolean enable) {
        binding.tvAreaCode.setEnabled(enable);
    }

    /**
     * Watchers are added, not replaced, so each call stacks another listener on the number field.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        binding.etPhoneNumber.addTextChangedListener(textWatcher);
    }

    public void addPhoneNumberTextWatcher(TextWatcher textWatcher) {
        addTextWatcher(textWatcher);
    }

    public void addAreaCodeTextWatcher(TextWatcher textWatcher) {
        binding.tvAreaCode.addTextChangedListener(textWatcher);
    }
}
