/*
 * Binds the views of two screen layouts, one for photos and one for videos, into one type so the
 * same code can drive either screen. inflatePhoto and inflateVideo each inflate their own layout
 * and look up the same views by id in a fixed order, except for the last two text views. They bind
 * the nested lock screen through LockLayoutBinding.bind and pass the found views and a mode flag
 * to the constructor. The constructor stores the views and fills several alias fields that point
 * at views already held, choosing the title view by mode. The getters at the end expose further
 * names for the stored views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


/**
 * All fields are final and set only in the constructor, so a binding keeps pointing at the views
 * of the one layout it was built from.
 */
public final class MediaListBinding {
	public final FrameLayout rootView;
	public final FrameLayout adContainer;
	public final FloatingActionButton addFab;
	public final FrameLayout frBack;
	public final FrameLayout frEdit;
	public final ImageView ivCheckAll;
	public final LottieAnimationView laAdd;
	public final LottieAnimationView laLocking;
	public final LinearLayout layoutLocking;
	public final LinearLayout llAll;
	public final LinearLayout llDelete;
	public final LinearLayout llEmpty;
	public final LinearLayout llEmptyContent;
	public final LinearLayout llMenuAction;
	public final LinearLayout llUnlock;
	/**
	 * This holds the nested binding made by LockLayoutBinding.bind from the view with id
	 * lockScreen, not the lock view itself.
	 */
	public final LockLayoutBinding lockScreen;
	public final RecyclerView recyclerView;
	public final RecyclerView recyclerViewFolder;
	// tv_photo for the photo layout, tvTitle for the video layout
	public final TextView tvPhotoOrTitle;
	// tvTitle for the photo layout, tv_video for the video layout
	public final TextView tvTitleOrVideo;
	// The names the screens and their listeners use: tvTitle is the tvTitle view of either layout.
	public final TextView tvTitle;
	/**
	 * From here on, each field is an alias filled by the constructor from an argument or from
	 * tvTitle. Each one refers to the same view object as another field, so a change made through
	 * either name shows on screen in the same place.
	 */
	public final TextView titleView;
	public final TextView folderTitleView;
	public final FrameLayout folderHeader;
	public final RecyclerView mainContent;
	public final RecyclerView folderRecyclerView;
	/**
	 * Despite its name, this field also holds the tvTitle view rather than tv_photo or tv_video.
	 * Those two stay reachable through tvPhotoOrTitle on the photo screen and through
	 * tvTitleOrVideo on the video screen.
	 */
	public final TextView tvPhotoOrVideo;
	public final FrameLayout ivBack;
	public final ImageView selectAllIcon;

	/**
	 * Every argument is stored as given, with no null check. The two factory methods only pass
	 * views they have already found. The last argument tells which layout it is (0 photo, 1 video).
	 */
	public MediaListBinding(final FrameLayout rootView, final FrameLayout adContainer, final FloatingActionButton addFab, final FrameLayout frBack, final FrameLayout frEdit, final ImageView ivCheckAll, final LottieAnimationView laAdd, final LottieAnimationView laLocking, final LinearLayout layoutLocking, final LinearLayout llAll, final LinearLayout llDelete, final LinearLayout llEmpty, final LinearLayout llEmptyContent, final LinearLayout llMenuAction, final LinearLayout llUnlock, final LockLayoutBinding lockScreen, final RecyclerView recyclerView, final RecyclerView recyclerViewFolder, final TextView tvPhotoOrTitle, final TextView tvTitleOrVideo, final int mode) {
		this.rootView = rootView;
		this.adContainer = adContainer;
		this.addFab = addFab;
		this.frBack = frBack;
		this.frEdit = frEdit;
		this.ivCheckAll = ivCheckAll;
		this.laAdd = laAdd;
		this.laLocking = laLocking;
		this.layoutLocking = layoutLocking;
		this.llAll = llAll;
		this.llDelete = llDelete;
		this.llEmpty = llEmpty;
		this.llEmptyContent = llEmptyContent;
		this.llMenuAction = llMenuAction;
		this.llUnlock = llUnlock;
		this.lockScreen = lockScreen;
		this.recyclerView = recyclerView;
		this.recyclerViewFolder = recyclerViewFolder;
		this.tvPhotoOrTitle = tvPhotoOrTitle;
		this.tvTitleOrVideo = tvTitleOrVideo;
		// Traced for both factories. inflatePhoto passes mode 0, so the field takes
		// tvTitleOrVideo, which holds its tvTitle view. inflateVideo passes mode 1, so the field
		// takes tvPhotoOrTitle, which also holds its tvTitle view. Any mode other than 0 takes the
		// second branch.
		this.tvTitle = mode == 0 ? tvTitleOrVideo : tvPhotoOrTitle;
		// These three text aliases copy the value chosen just above, so they always match tvTitle
		// for the mode given.
		this.titleView = this.tvTitle;
		this.folderTitleView = this.tvTitle;
		// The remaining aliases give other names to arguments already stored, for example
		// folderHeader for frEdit and ivBack for the frBack FrameLayout.
		this.folderHeader = frEdit;
		this.mainContent = recyclerView;
		this.folderRecyclerView = recyclerViewFolder;
		this.tvPhotoOrVideo = this.tvTitle;
		this.ivBack = frBack;
		this.selectAllIcon = ivCheckAll;
	}

	/**
	 * Inflates the photo screen layout and binds its views.
	 *
	 * @throws java.lang.NullPointerException
	 *             if a required view is missing from the layout.
	 */
	public static MediaListBinding inflatePhoto(final LayoutInflater layoutInflater) {
		final View root;
		// The layout is inflated with no parent and is not attached, so the caller must place the
		// returned root on screen itself.
		root = layoutInflater.inflate(R.layout.activity_photo, null, false);
		// id1 tracks the id of the latest lookup so the exception at the end can name the view
		// that was not found.
		int id1;
		id1 = R.id.ad_container;
		final FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id1);
		if (adContainer != null) {
			id1 = R.id.add_fab;
			final FloatingActionButton addFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id1);
			if (addFab != null) {
				id1 = R.id.add_folder_fab;
				final FloatingActionButton addFolderFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id1);
				if (addFolderFab != null) {
					// add_folder_fab, add_person_action_text, add_photo_fab and later rlHeader
					// must all be present for binding to succeed, even though the binding keeps no
					// reference to them. Removing any of them from the layout makes this method
					// throw.
					id1 = R.id.add_person_action_text;
					final TextView addPersonActionText = (TextView) ViewBindings.findChildViewById(root, id1);
					if (addPersonActionText != null) {
						id1 = R.id.add_photo_fab;
						final FloatingActionButton addPhotoFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id1);
						if (addPhotoFab != null) {
							id1 = R.id.frBack;
							final FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(root, id1);
							if (frBack != null) {
								id1 = R.id.frEdit;
								final FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(root, id1);
								if (frEdit != null) {
									id1 = R.id.ivCheckAll;
									final ImageView ivCheckAll = (ImageView) ViewBindings.findChildViewById(root, id1);
									if (ivCheckAll != null) {
										id1 = R.id.la_add;
										final LottieAnimationView laAdd = (LottieAnimationView) ViewBindings.findChildViewById(root, id1);
										if (laAdd != null) {
											id1 = R.id.la_locking;
											final LottieAnimationView laLocking = (LottieAnimationView) ViewBindings.findChildViewById(root, id1);
											if (laLocking != null) {
												id1 = R.id.layout_locking;
												final LinearLayout layoutLocking = (LinearLayout) ViewBindings.findChildViewById(root, id1);
												if (layoutLocking != null) {
													id1 = R.id.llAll;
													final LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(root, id1);
													if (llAll != null) {
														id1 = R.id.llDelete;
														final LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(root, id1);
														if (llDelete != null) {
															id1 = R.id.llEmpty;
															final LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(root, id1);
															if (llEmpty != null) {
																id1 = R.id.llEmptyContent;
																final LinearLayout llEmptyContent = (LinearLayout) ViewBindings.findChildViewById(root, id1);
																if (llEmptyContent != null) {
																	id1 = R.id.llMenuAction;
																	final LinearLayout llMenuAction = (LinearLayout) ViewBindings.findChildViewById(root, id1);
																	if (llMenuAction != null) {
																		id1 = R.id.llUnlock;
																		final LinearLayout llUnlock = (LinearLayout) ViewBindings.findChildViewById(root, id1);
																		if (llUnlock != null) {
																			id1 = R.id.lockScreen;
																			// The lock screen is fetched as a plain View and
																			// bound at once, before the later lookups run. If
																			// LockLayoutBinding.bind throws, recyclerView and
																			// the views after it are never looked up.
																			final View lockScreenView = ViewBindings.findChildViewById(root, id1);
																			if (lockScreenView != null) {
																				final LockLayoutBinding lockscreen = LockLayoutBinding.bind(lockScreenView);
																				id1 = R.id.recyclerView;
																				final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id1);
																				if (recyclerView != null) {
																					id1 = R.id.recyclerViewFolder;
																					final RecyclerView recyclerViewFolder = (RecyclerView) ViewBindings.findChildViewById(root, id1);
																					if (recyclerViewFolder != null) {
																						id1 = R.id.rlHeader;
																						final RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(root, id1);
																						if (rlHeader != null) {
																							// The photo layout checks tv_photo before tvTitle.
																							// If both are missing, the message names tv_photo.
																							id1 = R.id.tv_photo;
																							final TextView tvPhoto = (TextView) ViewBindings.findChildViewById(root, id1);
																							if (tvPhoto != null) {
																								id1 = R.id.tvTitle;
																								final TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id1);
																								if (tvTitle != null) {
																									// The root is cast to FrameLayout, so activity_photo
																									// must have a FrameLayout as its top element.
																									// tvPhoto fills the tvPhotoOrTitle slot and tvTitle
																									// the tvTitleOrVideo slot, and mode 0 makes the
																									// constructor take its title from the second of
																									// these.
																									return new MediaListBinding((FrameLayout) root, adContainer, addFab, frBack, frEdit, ivCheckAll, laAdd, laLocking, layoutLocking, llAll, llDelete, llEmpty, llEmptyContent, llMenuAction, llUnlock, lockscreen, recyclerView, recyclerViewFolder, tvPhoto, tvTitle, 0);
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
		// This is reached only when one of the nested checks failed. getResourceName gives the
		// full resource name of the id held in id1.
		final String missingId = root.getResources().getResourceName(id1);
		// A missing view is reported by throwing, so neither factory ever returns null.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the video screen layout and binds its views.
	 *
	 * @throws java.lang.NullPointerException
	 *             if a required view is missing from the layout.
	 */
	public static MediaListBinding inflateVideo(final LayoutInflater layoutInflater) {
		final View root;
		// The video screen uses the same steps as inflatePhoto, except that it inflates
		// activity_video and handles the last two text views differently.
		root = layoutInflater.inflate(R.layout.activity_video, null, false);
		int id1;
		id1 = R.id.ad_container;
		final FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id1);
		if (adContainer != null) {
			id1 = R.id.add_fab;
			final FloatingActionButton addFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id1);
			if (addFab != null) {
				id1 = R.id.add_folder_fab;
				final FloatingActionButton addFolderFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id1);
				if (addFolderFab != null) {
					id1 = R.id.add_person_action_text;
					final TextView addPersonActionText = (TextView) ViewBindings.findChildViewById(root, id1);
					if (addPersonActionText != null) {
						id1 = R.id.add_photo_fab;
						final FloatingActionButton addPhotoFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id1);
						if (addPhotoFab != null) {
							id1 = R.id.frBack;
							final FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(root, id1);
							if (frBack != null) {
								id1 = R.id.frEdit;
								final FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(root, id1);
								if (frEdit != null) {
									id1 = R.id.ivCheckAll;
									final ImageView ivCheckAll = (ImageView) ViewBindings.findChildViewById(root, id1);
									if (ivCheckAll != null) {
										id1 = R.id.la_add;
										final LottieAnimationView laAdd = (LottieAnimationView) ViewBindings.findChildViewById(root, id1);
										if (laAdd != null) {
											id1 = R.id.la_locking;
											final LottieAnimationView laLocking = (LottieAnimationView) ViewBindings.findChildViewById(root, id1);
											if (laLocking != null) {
												id1 = R.id.layout_locking;
												final LinearLayout layoutLocking = (LinearLayout) ViewBindings.findChildViewById(root, id1);
												if (layoutLocking != null) {
													id1 = R.id.llAll;
													final LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(root, id1);
													if (llAll != null) {
														id1 = R.id.llDelete;
														final LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(root, id1);
														if (llDelete != null) {
															id1 = R.id.llEmpty;
															final LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(root, id1);
															if (llEmpty != null) {
																id1 = R.id.llEmptyContent;
																final LinearLayout llEmptyContent = (LinearLayout) ViewBindings.findChildViewById(root, id1);
																if (llEmptyContent != null) {
																	id1 = R.id.llMenuAction;
																	final LinearLayout llMenuAction = (LinearLayout) ViewBindings.findChildViewById(root, id1);
																	if (llMenuAction != null) {
																		id1 = R.id.llUnlock;
																		final LinearLayout llUnlock = (LinearLayout) ViewBindings.findChildViewById(root, id1);
																		if (llUnlock != null) {
																			id1 = R.id.lockScreen;
																			// As in the photo layout, the nested lock screen is
																			// bound as soon as it is found, ahead of the
																			// RecyclerView lookups.
																			final View lockScreenView = ViewBindings.findChildViewById(root, id1);
																			if (lockScreenView != null) {
																				final LockLayoutBinding lockscreen = LockLayoutBinding.bind(lockScreenView);
																				id1 = R.id.recyclerView;
																				final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id1);
																				if (recyclerView != null) {
																					id1 = R.id.recyclerViewFolder;
																					final RecyclerView recyclerViewFolder = (RecyclerView) ViewBindings.findChildViewById(root, id1);
																					if (recyclerViewFolder != null) {
																						id1 = R.id.rlHeader;
																						final RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(root, id1);
																						if (rlHeader != null) {
																							// The video layout checks tvTitle before tv_video,
																							// the reverse of the photo layout. If both are
																							// missing, the message names tvTitle.
																							id1 = R.id.tvTitle;
																							final TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id1);
																							if (tvTitle != null) {
																								id1 = R.id.tv_video;
																								final TextView tvVideo = (TextView) ViewBindings.findChildViewById(root, id1);
																								if (tvVideo != null) {
																									// The root cast assumes activity_video has a
																									// FrameLayout as its top element. The final argument
																									// marks the video layout.
																									return new MediaListBinding((FrameLayout) root, adContainer, addFab, frBack, frEdit, ivCheckAll, laAdd, laLocking, layoutLocking, llAll, llDelete, llEmpty, llEmptyContent, llMenuAction, llUnlock, lockscreen, recyclerView, recyclerViewFolder, tvTitle, tvVideo, 1);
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
		// id1 still holds the id of the lookup that returned null, which makes the message point
		// at that view.
		final String missingId = root.getResources().getResourceName(id1);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	// The names the video vault uses for the views above.
	public FrameLayout getRoot() { return rootView; }
	/**
	 * Each getter returns a stored field and does no lookup, so repeated calls hand back the same
	 * object.
	 */
	public ImageView getImgSelectAll() { return ivCheckAll; }
	public RecyclerView getRootList() { return recyclerView; }
	public RecyclerView getFolderList() { return recyclerViewFolder; }
	public LockLayoutBinding getLayoutBanner() { return lockScreen; }
	/**
	 * Getter names differ from the fields they return. getBtnMenu returns llEmptyContent,
	 * getLayoutNormal returns addFab and getLottieEmpty returns laAdd. Renaming or retyping one of
	 * those fields means changing these getters too.
	 */
	public LinearLayout getBtnMenu() { return llEmptyContent; }
	public FrameLayout getBtnBack() { return frBack; }
	public LinearLayout getFrSelectAll() { return llAll; }
	public LinearLayout getEmptyView() { return llEmpty; }
	public LottieAnimationView getLottieEmpty() { return laAdd; }
	public FloatingActionButton getLayoutNormal() { return addFab; }
	public LinearLayout getLayoutSelection() { return llMenuAction; }
	public LinearLayout getLoadingView() { return layoutLocking; }
	public LottieAnimationView getLottieLoading() { return laLocking; }
}
