/*
 * Holds the province, district and ward chosen so far, any of which may be null, and carries them
 * between fragments as a Parcelable. A level counts as chosen only when its item exists and its
 * name is neither blank nor that level's placeholder text. hasValidDistrict also needs a province
 * item, and hasValidWard needs a province item plus a valid district. Parceling writes a 0 or 1
 * presence marker before each item, in province, district, ward order, and the creator reads them
 * back in that same order.
 */
package elrinix;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.model.SelectionItem;

public final class AddressSelection implements Parcelable {
    private final SelectionItem district;
    private final SelectionItem province;

    public AddressSelection(SelectionItem province, SelectionItem district, SelectionItem ward) {
        this.province = province;
        this.district = district;
        this.ward = ward;
    }

 /**
  * Android looks up this static field to rebuild instances from a Parcel.
  */
 public static final Creator<AddressSelection> CREATOR = new AddressSelectionCreator();
  private final SelectionItem ward;

 // index 1 = province, 2 = district, 3 = ward; placeholder names do not count as chosen
 public final boolean isSelectionValid(int index) {
    boolean valid = false;
    switch(index) {
    case 1:
      if (province != null) {
        if (!Intrinsics.areEqual(province.getName(), "Tỉnh/Thành phố")) {
          if (!StringsKt.isBlank(province.getName())) {
            valid = true;
          }
        }
      }
      break;
    case 2:
      if (district != null) {
        if (!Intrinsics.areEqual(district.getName(), "Quận/Huyện")) {
          if (!StringsKt.isBlank(district.getName())) {
            valid = true;
          }
        }
      }
      break;
    case 3:
      if (ward != null) {
        if (!Intrinsics.areEqual(ward.getName(), "Phường/Xã")) {
          if (!StringsKt.isBlank(ward.getName())) {
            valid = true;
          }
        }
      }
      break;
    // Any index outside 1 to 3 gives false.
    default:
      valid = false;
    }

    return valid;
 }

 /**
  * Unlike isSelectionValid(2), this also needs a province item, though the province's name is not
  * checked.
  */
 public final boolean hasValidDistrict() {
    boolean valid = false;
    if (province != null) {
      if (district != null) {
        if (!Intrinsics.areEqual(district.getName(), "Quận/Huyện")) {
          if (!StringsKt.isBlank(district.getName())) {
            valid = true;
          }
        }
      }
    }

    return valid;
 }

 /**
  * For example, a ward named "Phường/Xã" fails even when the province and district pass.
  */
 public final boolean hasValidWard() {
    boolean valid = false;
    if (province != null) {
      if (district != null) {
        if (!Intrinsics.areEqual(district.getName(), "Quận/Huyện")) {
          if (!StringsKt.isBlank(district.getName())) {
            if (ward != null) {
              if (!Intrinsics.areEqual(ward.getName(), "Phường/Xã")) {
                if (!StringsKt.isBlank(ward.getName())) {
                  valid = true;
                }
              }
            }
          }
        }
      }
    }

    return valid;
 }

  /**
   * A Kotlin default-argument constructor: each set bit in mask replaces an argument with null (1
   * province, 2 district, 4 ward). For example, mask 6 keeps the province and sets the district
   * and ward to null. The marker is not used.
   */
  public AddressSelection(SelectionItem province, SelectionItem district, SelectionItem ward, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : province,
        (mask & 2) != 0 ? null : district,
        (mask & 4) != 0 ? null : ward);
  }

  public final SelectionItem getDistrict() {
    return district;
  }

  public final SelectionItem getProvince() {
    return province;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Equal when the object is the same instance, or another AddressSelection whose three items are
   * pairwise equal, with null counting as equal to null.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AddressSelection) {
        AddressSelection that = (AddressSelection)other;
        if (!Intrinsics.areEqual(this.province, that.province)) {
          return false;
        }

        if (!Intrinsics.areEqual(district, that.district)) {
          return false;
        }

        if (!Intrinsics.areEqual(ward, that.ward)) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  public final SelectionItem getWard() {
    return ward;
  }

  /**
   * Null items count as 0. For example, with every item null the result is 0, and with only a ward
   * of hash 5 it is 5.
   */
  public int hashCode() {
    SelectionItem item = province;
    int wardHash = 0;
    int provinceHash;
    if (item == null) {
      provinceHash = 0;
    } else {
      provinceHash = item.hashCode();
    }

    item = district;
    int districtHash;
    if (item == null) {
      districtHash = 0;
    } else {
      districtHash = item.hashCode();
    }

    item = ward;
    if (item != null) {
      wardHash = item.hashCode();
    }

    return (provinceHash * 31 + districtHash) * 31 + wardHash;
  }

  public String toString() {
    return "StatusAddAddress(itemProvince=" + province + ", itemDistrict=" + district + ", itemWard=" + ward + ")";
  }

  /**
   * Each item is preceded by 1 if present or 0 if null, in province, district, ward order;
   * createFromParcel depends on that order.
   */
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    SelectionItem item = province;
    if (item == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      item.writeToParcel(out, flags);
    }

    item = district;
    if (item == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      item.writeToParcel(out, flags);
    }

    item = ward;
    if (item == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      item.writeToParcel(out, flags);
    }


  }

  public static final class AddressSelectionCreator implements Creator<AddressSelection> {

   public AddressSelection createFromParcel(Parcel parcel) {
     Intrinsics.checkNotNullParameter(parcel, "parcel");

     // The reads must follow writeToParcel's order exactly, or the items land in the wrong fields.
     SelectionItem province = parcel.readInt() == 0 ? null : SelectionItem.CREATOR.createFromParcel(parcel);
     SelectionItem district = parcel.readInt() == 0 ? null : SelectionItem.CREATOR.createFromParcel(parcel);
       SelectionItem ward = parcel.readInt() == 0 ? null : SelectionItem.CREATOR.createFromParcel(parcel);
      return new AddressSelection(province,district,ward);
    }

      public AddressSelection[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new AddressSelection[size];
      }

  }
}
