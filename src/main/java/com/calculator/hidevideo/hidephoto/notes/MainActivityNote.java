/*
 * Runs the notes list screen on top of the lock-protected base activity, with every instance
 * sharing one NoteStore and one NoteActionDispatcher. onCreate inflates the layout, checks each
 * required child view in turn and builds the binding. It then registers this activity in the
 * store's views list, calls refreshViews, wires three clicks through NoteClickListener and sets up
 * the lock overlay. onDestroy takes the activity back out of that list, and lockNow and unlockNow
 * show or hide the overlay held in the binding.
 */
package com.calculator.hidevideo.hidephoto.notes;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import app.ads.AdManager;
import app.ui.binding.GalleryDetailBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import noteactions.NoteClickListener;

import app.notes.NoteActionDispatcher;
import app.notes.NoteStore;

import app.callbacks.NoteView;

import java.util.ArrayList;

public final class MainActivityNote extends BaseLockActivity implements NoteView {

    /**
     * Assigned only in onCreate once every child view is found; lockNow and unlockNow dereference
     * it, so they need onCreate to have finished.
     */
    public GalleryDetailBinding binding;
    public FrameLayout backFrame;
    public LinearLayout nothingTextView;
    public RecyclerView notesView;
    public FloatingActionButton addNoteButton;
    /**
     * Same object as NoteStore.instance, filled by the constructor before onCreate can run, so
     * every screen reads and writes one store.
     */
    public final NoteStore noteManager;

    /**
     * Creates the shared NoteStore on the application context on first use; NoteActionDispatcher is created
     * lazily too.
     */
    public MainActivityNote() {
        super();
        NoteStore instance = NoteStore.instance;
        if (instance == null) {
            instance = NoteStore.instance = new NoteStore(MyApplication.instance);
        }
        Intrinsics.checkNotNull(instance);
        this.noteManager = instance;
        // Creates the shared NoteActionDispatcher on first use so later screens find it already set.
        if (NoteActionDispatcher.instance == null) {
            NoteActionDispatcher.instance = new NoteActionDispatcher();
        }
        Intrinsics.checkNotNull(NoteActionDispatcher.instance);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its child views; a missing child ends in an exception below.
        View root = getLayoutInflater().inflate(R.layout.activity_main_note, null, false);
        // missingId is set to each view's ID just before that view is looked up, so when a lookup
        // returns null the nesting falls through with that ID still held. For example, if frEdit
        // is absent, missingId is R.id.frEdit and the error below names it.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.addNote;
            FloatingActionButton addNote = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.addNote);
            if (addNote != null) {
                missingId = R.id.appTitle;
                TextView appTitle = (TextView) ViewBindings.findChildViewById(root, R.id.appTitle);
                if (appTitle != null) {
                    missingId = R.id.deleteSelected;
                    FloatingActionButton deleteSelected = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.deleteSelected);
                    if (deleteSelected != null) {
                        missingId = R.id.frBack;
                        FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frBack);
                        if (frBack != null) {
                            missingId = R.id.frEdit;
                            FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frEdit);
                            if (frEdit != null) {
                                missingId = R.id.la_add;
                                LottieAnimationView addAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.la_add);
                                if (addAnimation != null) {
                                    missingId = R.id.lockScreen;
                                    View lockScreenView = ViewBindings.findChildViewById(root, R.id.lockScreen);
                                    if (lockScreenView != null) {
                                        // The lockScreen child is an included layout, so it is
                                        // wrapped in its own LockLayoutBinding before going into
                                        // the parent binding.
                                        LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
                                        missingId = R.id.main_layout;
                                        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.main_layout);
                                        if (mainLayout != null) {
                                            missingId = R.id.notesView;
                                            RecyclerView notesView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notesView);
                                            if (notesView != null) {
                                                missingId = R.id.nothingTextView;
                                                LinearLayout nothingTextView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nothingTextView);
                                                if (nothingTextView != null) {
                                                    missingId = R.id.rlHeader;
                                                    RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlHeader);
                                                    if (header != null) {
                                                        // The layout's root must be a FrameLayout; any other
                                                        // root type fails this cast with a
                                                        // ClassCastException.
                                                        FrameLayout rootLayout = (FrameLayout) root;
                                                        binding = new GalleryDetailBinding(rootLayout, adContainer,
                                                                addNote, appTitle, deleteSelected, frBack, frEdit,
                                                                addAnimation, lockScreen, mainLayout, notesView,
                                                                nothingTextView, header);
                                                        setContentView(rootLayout);

                                                        // These lookups run after setContentView, so
                                                        // findViewById searches the tree just inflated and
                                                        // returns the views with the same IDs the binding
                                                        // holds.
                                                        this.nothingTextView = findViewById(R.id.nothingTextView);
                                                        this.notesView = findViewById(R.id.notesView);
                                                        addNoteButton = findViewById(R.id.addNote);

                                                        // views is a raw ArrayList reached by everyone
                                                        // holding the store; the contains check keeps this
                                                        // activity from being added twice, and refreshViews
                                                        // is called only when it is newly added.
                                                        ArrayList listeners = noteManager.views;
                                                        if (!listeners.contains(this)) {
                                                            listeners.add(this);
                                                            noteManager.refreshViews();
                                                        }
                                                        // The integer tells NoteClickListener which action
                                                        // to run: 0 for the add button, 1 for the empty-list
                                                        // view and 2 for the back frame.
                                                        addNoteButton.setOnClickListener(new NoteClickListener(this, 0));

                                                        this.nothingTextView.setOnClickListener(new NoteClickListener(this, 1));

                                                        backFrame = findViewById(R.id.frBack);
                                                        backFrame.setOnClickListener(new NoteClickListener(this, 2));
                                                        // A second LockLayoutBinding is made over the same
                                                        // root view held in binding.toolbarInclude and
                                                        // passed to initLockScreen, after the content view
                                                        // is set.
                                                        initLockScreen(LockLayoutBinding.bind(binding.toolbarInclude.getRoot()));
                                                        AdManager.showAd(this, 3);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full resource name for the message; when
        // this is reached nothing has been set as the content view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Runs super first, then removes this exact instance; if it was never added, remove leaves
        // the list unchanged.
        super.onDestroy();
        // A destroyed screen leaves the shared store, so the store keeps no old activity.
        noteManager.views.remove(this);
    }

    /**
     * Shows the view in binding.toolbarInclude; binding is set only in onCreate, so this needs
     * onCreate to have completed.
     */
    @Override
    public final void lockNow() {
        binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * GONE hides the overlay and also frees its space in the layout, unlike INVISIBLE.
     */
    @Override
    public final void unlockNow() {
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
    }
}
