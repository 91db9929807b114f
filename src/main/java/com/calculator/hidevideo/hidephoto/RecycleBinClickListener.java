/*
 * Handles recycle-bin toolbar buttons, chosen by the action code. Code 0 starts a media scan of
 * the external storage root and opens a delete confirmation dialog, whose OK passes
 * activity.defaultSpan, code 5, the dialog and the activity to ItemClickListener. Code 1 behaves
 * like the back button. Any other code toggles select-all on the adapter and swaps the toolbar
 * icon.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import click.ItemClickListener;

public final class RecycleBinClickListener implements View.OnClickListener {
    public final int action;
    public final RecycleBinActivity activity;

    public RecycleBinClickListener(RecycleBinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The scan runs asynchronously and reports to MediaScanCallback(4); the dialog
                // opens without waiting for it.
                MediaScannerConnection.scanFile(this.activity, new String[]
                        {Environment.getExternalStorageDirectory().toString()}, (String[]) null, new MediaScanCallback(4));
                /* Confirm Delete Dialog */
                final Dialog dialog = new Dialog(this.activity);
                Window window = null;
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.popup_confirm_delete);
                window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0));
                View tvCancel = dialog.findViewById(R.id.tvCancel);
                TextView tvTitle = dialog.findViewById(R.id.tvTitlePopup);
                TextView tvMsg = dialog.findViewById(R.id.tvMsg);
                CardView tvOK = dialog.findViewById(R.id.tvOK);
                TextView tvPosButton = dialog.findViewById(R.id.tvPosButton);

                // The generic confirm-delete layout is retitled, and its OK card is colored red
                // with recycle-bin specific text.
                tvTitle.setText(this.activity.getResources().getString(R.string.delete));
                tvOK.setCardBackgroundColor(this.activity.getResources().getColor(R.color.button_red));
                tvMsg.setText(this.activity.getResources().getString(R.string.msg_delete_in_recycle_bin));
                tvPosButton.setText(this.activity.getResources().getString(R.string.delete));


                // Cancel only dismisses; the deletion itself happens in ItemClickListener when OK
                // is pressed.
                tvCancel.setOnClickListener(new DialogDismissListener(dialog, 5));
                tvOK.setOnClickListener(new ItemClickListener(this.activity.defaultSpan,
                        5, dialog, this.activity));
                dialog.show();
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            default:
                // Toggle selection of all items
                if (this.activity.selectedCount == 0) {
                    this.activity.adapter.setAllChecked(true);
                    ((ImageView) this.activity.binding.collapsingToolbar).setImageResource(R.drawable.ic_check);
                    this.activity.selectedCount = 1;
                } else {
                    this.activity.adapter.setAllChecked(false);
                    ((ImageView) this.activity.binding.collapsingToolbar).setImageResource(R.drawable.ic_uncheck);
                    this.activity.selectedCount = 0;
                    return;
                }
        }
    }
}
