/*
 * Binds a ConstraintLayout holding nine LiveSeatItemView children, seat0 to seat8, read from ids
 * m_seats_0 to m_seats_8. The inflate method builds the tree from layout_room_seat and passes it
 * to bind. bind looks up each child and either returns a binding with all nine or throws naming
 * the first id not found. The constructor is private, so bind is the only way to get an instance.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.view.LiveSeatItemView;

public final class LayoutRoomSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each seatN field holds the view with id m_seats_N, so the field index and the id suffix always
   * match.
   */
  @NonNull
  public final LiveSeatItemView seat0;

  @NonNull
  public final LiveSeatItemView seat1;

  @NonNull
  public final LiveSeatItemView seat2;

  @NonNull
  public final LiveSeatItemView seat3;

  @NonNull
  public final LiveSeatItemView seat4;

  @NonNull
  public final LiveSeatItemView seat5;

  @NonNull
  public final LiveSeatItemView seat6;

  @NonNull
  public final LiveSeatItemView seat7;

  @NonNull
  public final LiveSeatItemView seat8;

  private LayoutRoomSeatBinding(@NonNull ConstraintLayout rootView, @NonNull LiveSeatItemView seat0,
      @NonNull LiveSeatItemView seat1, @NonNull LiveSeatItemView seat2,
      @NonNull LiveSeatItemView seat3, @NonNull LiveSeatItemView seat4,
      @NonNull LiveSeatItemView seat5, @NonNull LiveSeatItemView seat6,
      @NonNull LiveSeatItemView seat7, @NonNull LiveSeatItemView seat8) {
    this.rootView = rootView;
    this.seat0 = seat0;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
   * the parent, while a non-null parent still supplies its layout params; the root is then added
   * by hand. A parent must be given when attachToParent is true.
   */
  @NonNull
  public static LayoutRoomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSeatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // Example: with m_seats_0 to m_seats_4 present and m_seats_5 absent, the sixth lookup returns
    // null and the jump leaves id at R.id.m_seats_5; m_seats_6 to m_seats_8 are never searched.
    missingId: {
      id = R.id.m_seats_0;
      // Only a null result counts as missing; a view with this id but another class fails at the
      // assignment with ClassCastException instead.
      LiveSeatItemView seat0 = ViewBindings.findChildViewById(rootView, id);
      if (seat0 == null) {
        break missingId;
      }

      id = R.id.m_seats_1;
      LiveSeatItemView seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.m_seats_2;
      LiveSeatItemView seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      id = R.id.m_seats_3;
      LiveSeatItemView seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }

      id = R.id.m_seats_4;
      LiveSeatItemView seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }

      id = R.id.m_seats_5;
      LiveSeatItemView seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      id = R.id.m_seats_6;
      LiveSeatItemView seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }

      id = R.id.m_seats_7;
      LiveSeatItemView seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }

      id = R.id.m_seats_8;
      LiveSeatItemView seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new LayoutRoomSeatBinding((ConstraintLayout) rootView, seat0, seat1, seat2, seat3,
          seat4, seat5, seat6, seat7, seat8);
    }
    // Turns the numeric id into its full name, such as "com.sellatec.com:id/m_seats_3", so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
