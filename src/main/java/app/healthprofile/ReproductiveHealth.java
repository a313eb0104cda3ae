/*
 * Groups up to thirteen optional Value entries of a reproductive-health record, one per field, and
 * stores the references it is given without changing them afterwards. Callers read the entries one
 * at a time through the getters, or together through getItems and its alias toList. getItems keeps
 * only the non-null entries, in constructor order, so a list built from it holds only the entries
 * that were filled in. equals, hashCode and toString cover all thirteen fields in that same order.
 */
package app.healthprofile;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReproductiveHealth {

    /**
     * Fields are declared alphabetically, but the constructor, getItems, equals, hashCode and
     * toString all use the order type, lastNum, pregnancyNum, and so on through gynecology. That
     * constructor order decides list order and hashing.
     */
    private final Value abdominalDeliNum;

    private final Value abortionNum;

    private final Value childBirthNum;

    private final Value childrenNum;

    private final Value difficultDeliNum;

    private final Value earlyTermBirthNum;

    private final Value fullTermBirthNum;

    /**
     * Last in constructor order, so it is last in getItems and is the only hash term that is not
     * multiplied by 31.
     */
    private final Value gynecology;

    private final Value lastNum;

    private final Value miscarriageNum;

    private final Value normalDeliNum;

    private final Value pregnancyNum;

    /**
     * First in constructor order, so it heads the getItems list whenever it is set.
     */
    private final Value type;

    /**
     * Takes the thirteen entries in the order getItems returns them; any of them may be null, and
     * getItems then leaves it out.
     */
    public ReproductiveHealth(Value type, Value lastNum, Value pregnancyNum, Value miscarriageNum, Value abortionNum, Value childBirthNum, Value normalDeliNum, Value abdominalDeliNum, Value difficultDeliNum, Value fullTermBirthNum, Value earlyTermBirthNum, Value childrenNum, Value gynecology)  {
        this.type = type;
        this.lastNum = lastNum;
        this.pregnancyNum = pregnancyNum;
        this.miscarriageNum = miscarriageNum;
        this.abortionNum = abortionNum;
        this.childBirthNum = childBirthNum;
        this.normalDeliNum = normalDeliNum;
        this.abdominalDeliNum = abdominalDeliNum;
        this.difficultDeliNum = difficultDeliNum;
        this.fullTermBirthNum = fullTermBirthNum;
        this.earlyTermBirthNum = earlyTermBirthNum;
        this.childrenNum = childrenNum;
        this.gynecology = gynecology;
    }

    public final Value getAbdominalDeliNum() {
        return this.abdominalDeliNum;
    }

    public final Value getAbortionNum() {
        return this.abortionNum;
    }

    public final Value getChildBirthNum() {
        return this.childBirthNum;
    }

    public final Value getChildrenNum() {
        return this.childrenNum;
    }

    public final Value getDifficultDeliNum() {
        return this.difficultDeliNum;
    }

    public final Value getEarlyTermBirthNum() {
        return this.earlyTermBirthNum;
    }

    public final Value getFullTermBirthNum() {
        return this.fullTermBirthNum;
    }

    public final Value getGynecology() {
        return this.gynecology;
    }

    public final Value getLastNum() {
        return this.lastNum;
    }

    public final Value getMiscarriageNum() {
        return this.miscarriageNum;
    }

    public final Value getNormalDeliNum() {
        return this.normalDeliNum;
    }

    public final Value getPregnancyNum() {
        return this.pregnancyNum;
    }

    public final Value getType() {
        return this.type;
    }

    // Collects the non-null values.
    public final ArrayList<Value> getItems() {
        // A new list is built on every call, so callers can change it without touching this
        // object. With only type and gynecology set, the result is [type, gynecology]; with every
        // field null it is empty, never null. If the same Value is passed for two fields, it
        // appears twice.
        ArrayList<Value> items = new ArrayList<>();
        Value type = this.type;
        if (type != null) {
            items.add(type);
        }
        Value lastNum = this.lastNum;
        if (lastNum != null) {
            items.add(lastNum);
        }
        Value pregnancyNum = this.pregnancyNum;
        if (pregnancyNum != null) {
            items.add(pregnancyNum);
        }
        Value miscarriageNum = this.miscarriageNum;
        if (miscarriageNum != null) {
            items.add(miscarriageNum);
        }
        Value abortionNum = this.abortionNum;
        if (abortionNum != null) {
            items.add(abortionNum);
        }
        Value childBirthNum = this.childBirthNum;
        if (childBirthNum != null) {
            items.add(childBirthNum);
        }
        Value normalDeliNum = this.normalDeliNum;
        if (normalDeliNum != null) {
            items.add(normalDeliNum);
        }
        Value abdominalDeliNum = this.abdominalDeliNum;
        if (abdominalDeliNum != null) {
            items.add(abdominalDeliNum);
        }
        Value difficultDeliNum = this.difficultDeliNum;
        if (difficultDeliNum != null) {
            items.add(difficultDeliNum);
        }
        Value fullTermBirthNum = this.fullTermBirthNum;
        if (fullTermBirthNum != null) {
            items.add(fullTermBirthNum);
        }
        Value earlyTermBirthNum = this.earlyTermBirthNum;
        if (earlyTermBirthNum != null) {
            items.add(earlyTermBirthNum);
        }
        Value childrenNum = this.childrenNum;
        if (childrenNum != null) {
            items.add(childrenNum);
        }
        Value gynecology = this.gynecology;
        if (gynecology != null) {
            items.add(gynecology);
        }
        return items;
    }

    /**
     * Like getItems, this covers abdominalDeliNum along with every other field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReproductiveHealth)) {
            return false;
        }
        // Fields are compared in constructor order with Intrinsics.areEqual, so two nulls match
        // and the first mismatch returns false right away.
        ReproductiveHealth reproductivehealth = (ReproductiveHealth) obj;
        if (!Intrinsics.areEqual(this.type, reproductivehealth.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNum, reproductivehealth.lastNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pregnancyNum, reproductivehealth.pregnancyNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miscarriageNum, reproductivehealth.miscarriageNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abortionNum, reproductivehealth.abortionNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childBirthNum, reproductivehealth.childBirthNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalDeliNum, reproductivehealth.normalDeliNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abdominalDeliNum, reproductivehealth.abdominalDeliNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.difficultDeliNum, reproductivehealth.difficultDeliNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullTermBirthNum, reproductivehealth.fullTermBirthNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.earlyTermBirthNum, reproductivehealth.earlyTermBirthNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childrenNum, reproductivehealth.childrenNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gynecology, reproductivehealth.gynecology)) {
            return false;
        }
        return true;
    }

    /**
     * Applies the 31-based polynomial to the same thirteen fields as equals, with null counting as
     * 0. type's hash ends up multiplied by 31 twelve times, gynecology's is added last without a
     * multiply, and int overflow wraps.
     */
    @Override
    public int hashCode() {
        Value type = this.type;
        int result = (type == null ? 0 : type.hashCode()) * 31;
        Value lastNum = this.lastNum;
        result = (result + (lastNum == null ? 0 : lastNum.hashCode())) * 31;
        Value pregnancyNum = this.pregnancyNum;
        result = (result + (pregnancyNum == null ? 0 : pregnancyNum.hashCode())) * 31;
        Value miscarriageNum = this.miscarriageNum;
        result = (result + (miscarriageNum == null ? 0 : miscarriageNum.hashCode())) * 31;
        Value abortionNum = this.abortionNum;
        result = (result + (abortionNum == null ? 0 : abortionNum.hashCode())) * 31;
        Value childBirthNum = this.childBirthNum;
        result = (result + (childBirthNum == null ? 0 : childBirthNum.hashCode())) * 31;
        Value normalDeliNum = this.normalDeliNum;
        result = (result + (normalDeliNum == null ? 0 : normalDeliNum.hashCode())) * 31;
        Value abdominalDeliNum = this.abdominalDeliNum;
        result = (result + (abdominalDeliNum == null ? 0 : abdominalDeliNum.hashCode())) * 31;
        Value difficultDeliNum = this.difficultDeliNum;
        result = (result + (difficultDeliNum == null ? 0 : difficultDeliNum.hashCode())) * 31;
        Value fullTermBirthNum = this.fullTermBirthNum;
        result = (result + (fullTermBirthNum == null ? 0 : fullTermBirthNum.hashCode())) * 31;
        Value earlyTermBirthNum = this.earlyTermBirthNum;
        result = (result + (earlyTermBirthNum == null ? 0 : earlyTermBirthNum.hashCode())) * 31;
        Value childrenNum = this.childrenNum;
        result = (result + (childrenNum == null ? 0 : childrenNum.hashCode())) * 31;
        Value gynecology = this.gynecology;
        // gynecology uses a separate local and if-block, but the value is the same as with the
        // ternary used for the other fields.
        int gynecologyHash = 0;
        if (gynecology != null) {
            gynecologyHash = gynecology.hashCode();
        }
        return result + gynecologyHash;
    }

    /**
     * Prints all thirteen fields as Reproductivehealth(type=..., ..., gynecology=...), using each
     * Value's own toString and printing null for absent entries.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Reproductivehealth(type=");
        sb.append(this.type);
        sb.append(", lastNum=");
        sb.append(this.lastNum);
        sb.append(", pregnancyNum=");
        sb.append(this.pregnancyNum);
        sb.append(", miscarriageNum=");
        sb.append(this.miscarriageNum);
        sb.append(", abortionNum=");
        sb.append(this.abortionNum);
        sb.append(", childBirthNum=");
        sb.append(this.childBirthNum);
        sb.append(", normalDeliNum=");
        sb.append(this.normalDeliNum);
        sb.append(", abdominalDeliNum=");
        sb.append(this.abdominalDeliNum);
        sb.append(", difficultDeliNum=");
        sb.append(this.difficultDeliNum);
        sb.append(", fullTermBirthNum=");
        sb.append(this.fullTermBirthNum);
        sb.append(", earlyTermBirthNum=");
        sb.append(this.earlyTermBirthNum);
        sb.append(", childrenNum=");
        sb.append(this.childrenNum);
        sb.append(", gynecology=");
        sb.append(this.gynecology);
        sb.append(')');
        return sb.toString();
    }

    // getType and getItems under the names HistoryAllergiesFragment uses.
    public final Value getReproductiveType() {
        return getType();
    }

    /**
     * Returns the same kind of result as getItems: a fresh ArrayList of the non-null entries in
     * constructor order.
     */
    public final ArrayList<Value> toList() {
        return getItems();
    }
}
