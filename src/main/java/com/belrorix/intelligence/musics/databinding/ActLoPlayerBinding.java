/*
 * Keeps direct references to the views of an inflated player layout so callers can reach them
 * without searching again. The static inflate parses the layout with no parent and then looks up a
 * fixed chain of child ids. Each view it finds is kept, a few ids are only checked for presence,
 * and the nested title bar is wrapped by IncludeTitlesBinding.bind. The constructor stores each
 * view once and then copies the same objects into a second set of fields, so one widget can have
 * two or three names. The first id that is not found ends the chain with an exception naming that
 * id.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

/**
 * Every field is final and set once in the constructor, so binding a fresh layout means calling
 * inflate again.
 */
public final class ActLoPlayerBinding implements ViewBinding {
    /**
     * The inflated layout root; getRoot returns it, and rootLayout points at the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final LottieAnimationView playingAnimation;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final MobDiyView adView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView queueButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView modeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final IncludeTitlesBinding titleBar;

    /**
     * Same ImageView as previousButton, typed only as View; repeatButton points at it too, so all
     * three names drive one widget.
     */
    @NonNull
    public final View anis;

    /**
     * Same ImageView as backgroundImage.
     */
    @NonNull
    public final ImageView artworkImage;

    @NonNull
    public final View controlsLayout;

    /**
     * Same TextView as title, which inflate looks up by the title id of the imported R class.
     */
    @NonNull
    public final TextView elapsedText;

    /**
     * Same ImageView as coverImage, so an image or listener set through moreButton lands on
     * coverImage.
     */
    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final View repeatButton;

    /**
     * Same ImageView as playButton.
     */
    @NonNull
    public final ImageView shareButton;

    /**
     * Same ImageView as modeButton.
     */
    @NonNull
    public final ImageView shuffleButton;

    /**
     * Same TextView as artistText; setting text through either name overwrites the other.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Same MobDiyView as adView.
     */
    @NonNull
    public final MobDiyView diyAdView;

    /**
     * Same LottieAnimationView as playingAnimation, so starting or stopping either runs one
     * animation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Same TextView as positionText.
     */
    @NonNull
    public final TextView totalTimeText;

    /**
     * The nextButton ImageView seen through a View type, so only View methods are available under
     * this name.
     */
    @NonNull
    public final View favoriteButton;

    /**
     * Takes the views in the order inflate finds them; nothing here checks them at runtime, so a
     * caller building it by hand must pass non-null views from the same layout.
     */
    public ActLoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
            @NonNull ConstraintLayout controlLayout, @NonNull LottieAnimationView playingAnimation,
            @NonNull ImageView coverImage, @NonNull TextView artistText, @NonNull TextView durationText,
            @NonNull MobDiyView adView, @NonNull ImageView nextButton, @NonNull ImageView playButton,
            @NonNull TextView positionText, @NonNull ImageView previousButton, @NonNull ImageView queueButton,
            @NonNull SeekBar seekBar, @NonNull ImageView modeButton, @NonNull TextView title,
            @NonNull IncludeTitlesBinding titleBar) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.controlLayout = controlLayout;
        this.playingAnimation = playingAnimation;
        this.coverImage = coverImage;
        this.artistText = artistText;
        this.durationText = durationText;
        this.adView = adView;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.positionText = positionText;
        this.previousButton = previousButton;
        this.queueButton = queueButton;
        this.seekBar = seekBar;
        this.modeButton = modeButton;
        this.title = title;
        this.titleBar = titleBar;
        // the names the callers use for these views
        this.anis = previousButton;
        this.artworkImage = backgroundImage;
        this.controlsLayout = controlLayout;
        this.elapsedText = title;
        this.moreButton = coverImage;
        this.repeatButton = previousButton;
        this.shareButton = playButton;
        this.shuffleButton = modeButton;
        this.titleText = artistText;
        this.rootLayout = rootView;
        this.diyAdView = adView;
        this.loadingAnimation = playingAnimation;
        this.totalTimeText = positionText;
        this.favoriteButton = nextButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root was inflated without a parent, so the caller must attach it, for example with
        // setContentView.
        return rootView;
    }

    /**
     * This is the only factory; there is no parent overload and no bind on an existing view, so
     * the root always starts detached.
     */
    @NonNull
    public static ActLoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes have no container to resolve
        // against, and attachToRoot false keeps the root detached.
        View root = inflater.inflate(2131427356, null, false);
        // id always holds the resource being looked up, because each step sets it just before the
        // lookup; the final throw relies on this to name the missing view.
        int id;
        id = 2131230795;
        // A null result skips every nested block and falls through to the throw.
        ImageView backgroundImage = ViewBindings.findChildViewById(root, 2131230795);
        if (backgroundImage != null) {
            id = 2131230799;
            // This id, like the others checked without a local variable, must exist in the layout
            // but its view is never stored.
            if (ViewBindings.findChildViewById(root, 2131230799) != null) {
                id = 2131230812;
                ConstraintLayout controlLayout = ViewBindings.findChildViewById(root, 2131230812);
                if (controlLayout != null) {
                    id = 2131230817;
                    LottieAnimationView playingAnimation = ViewBindings.findChildViewById(root, 2131230817);
                    if (playingAnimation != null) {
                        id = 2131230818;
                        ImageView coverImage = ViewBindings.findChildViewById(root, 2131230818);
                        if (coverImage != null) {
                            id = 2131230823;
                            TextView artistText = ViewBindings.findChildViewById(root, 2131230823);
                            if (artistText != null) {
                                id = 2131230915;
                                if (ViewBindings.findChildViewById(root, 2131230915) != null) {
                                    id = 2131230959;
                                    TextView durationText = ViewBindings.findChildViewById(root, 2131230959);
                                    if (durationText != null) {
                                        id = 2131231023;
                                        MobDiyView adView = ViewBindings.findChildViewById(root, 2131231023);
                                        if (adView != null) {
                                            id = 2131231159;
                                            ImageView nextButton = ViewBindings.findChildViewById(root, 2131231159);
                                            if (nextButton != null) {
                                                id = 2131231199;
                                                ImageView playButton = ViewBindings.findChildViewById(root, 2131231199);
                                                if (playButton != null) {
                                                    id = 2131231204;
                                                    TextView positionText = ViewBindings.findChildViewById(root, 2131231204);
                                                    if (positionText != null) {
                                                        id = 2131231208;
                                                        ImageView previousButton = ViewBindings.findChildViewById(root, 2131231208);
                                                        if (previousButton != null) {
                                                            id = 2131231222;
                                                            ImageView queueButton = ViewBindings.findChildViewById(root, 2131231222);
                                                            if (queueButton != null) {
                                                                id = 2131231278;
                                                                SeekBar seekBar = ViewBindings.findChildViewById(root, 2131231278);
                                                                if (seekBar != null) {
                                                                    id = 2131231369;
                                                                    ImageView modeButton = ViewBindings.findChildViewById(root, 2131231369);
                                                                    if (modeButton != null) {
                                                                        id = 2131231374;
                                                                        // Two presence-only checks in a row: both ids must
                                                                        // be present before title is looked up.
                                                                        if (ViewBindings.findChildViewById(root, 2131231374) != null) {
                                                                            id = 2131231376;
                                                                            if (ViewBindings.findChildViewById(root, 2131231376) != null) {
                                                                                // Unlike its neighbours, this lookup uses a named id
                                                                                // from the imported R class rather than a numeric
                                                                                // literal.
                                                                                id = R.id.title;
                                                                                TextView title = ViewBindings.findChildViewById(root, R.id.title);
                                                                                if (title != null) {
                                                                                    id = 2131231382;
                                                                                    // The title bar is found as a plain View and then
                                                                                    // given to IncludeTitlesBinding.bind, which receives
                                                                                    // the included layout's root.
                                                                                    View titleBar = ViewBindings.findChildViewById(root, 2131231382);
                                                                                    if (titleBar != null) {
                                                                                        IncludeTitlesBinding binding_titleBar = IncludeTitlesBinding.bind(titleBar);
                                                                                        // The cast requires the inflated root to be a
                                                                                        // ConstraintLayout, and the arguments must follow
                                                                                        // the constructor's parameter order; several share a
                                                                                        // type, so swapping two of them compiles but binds
                                                                                        // the wrong views.
                                                                                        return new ActLoPlayerBinding((ConstraintLayout) root, backgroundImage, controlLayout, playingAnimation, coverImage, artistText, durationText, adView, nextButton, playButton, positionText, previousButton, queueButton, seekBar, modeButton, title, binding_titleBar);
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
        // Reached only after a lookup returns null. For example, if playButton is missing, id
        // still holds playButton's id, and getResourceName turns it into the resource name shown
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
