/*
 * Holds fourteen string fields covering offer, formula, name, identity document, gender, address,
 * contact and birth details, and passes them between Android components as a Parcelable. Getters
 * replace null with "", while toString and the parcel methods use the raw fields. writeToParcel
 * and the Parcel constructor must keep the same field order, and CREATOR is how the framework
 * reaches that constructor.
 */
package ma.inwi.selfcaremobile.model.identification;

import android.os.Parcel;
import android.os.Parcelable;

public class Identification implements Parcelable {

    /**
     * This is the framework hook for unparcelling. createFromParcel defers to the Parcel
     * constructor, and newArray returns an array of the requested size filled with null.
     */
    public static final Creator<Identification> CREATOR = new Creator<Identification>() {
        @Override
        public Identification createFromParcel(Parcel in) {
            return new Identification(in);
        }

        @Override
        public Identification[] newArray(int size) {
            return new Identification[size];
        }
    };
    /**
     * Public and nullable, so direct reads bypass the getters' null-to-empty rule.
     */
    public String mdn;
    public String typeOffer;
    public String formule;
    public String firstName;
    public String lastName;
    public String identification;
    public String typeIdentification;
    public String gender;
    public String city;
    public String address;
    public String contact;
    public String mail;
    public String birthDay;
    public String country;

    /**
     * Leaves all fourteen fields null, to be filled later by the setters or by field access.
     */
    public Identification() {
    }

    /**
     * Stores each argument unchanged, nulls included.
     */
    public Identification(String mdn, String typeOffer, String formule, String firstName, String lastName,
                          String identification, String typeIdentification, String gender,
                          String city, String address, String contact, String mail, String birthDay, String country) {
        this.mdn = mdn;
        this.typeOffer = typeOffer;
        this.formule = formule;
        this.firstName = firstName;
        this.lastName = lastName;
        this.identification = identification;
        this.typeIdentification = typeIdentification;
        this.gender = gender;
        this.city = city;
        this.address = address;
        this.contact = contact;
        this.mail = mail;
        this.birthDay = birthDay;
        this.country = country;
    }

    /**
     * Reads fourteen strings in the order writeToParcel writes them, mdn first and country last.
     * Both methods must change together, or values land in the wrong fields.
     */
    public Identification(Parcel in) {
        mdn = in.readString();
        typeOffer = in.readString();
        formule = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        identification = in.readString();
        typeIdentification = in.readString();
        gender = in.readString();
        city = in.readString();
        address = in.readString();
        contact = in.readString();
        mail = in.readString();
        birthDay = in.readString();
        country = in.readString();
    }

    /**
     * Returns "" in place of null, as every getter here does, so a null passed to a setter reads
     * back as "".
     */
    public String getAddress() {
        return (address == null ? "" : address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDay() {
        return (birthDay == null ? "" : birthDay);
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCity() {
        return (city == null ? "" : city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return (contact == null ? "" : contact);
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCountry() {
        return (country == null ? "" : country);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFirstName() {
        return (firstName == null ? "" : firstName);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFormule() {
        return (formule == null ? "" : formule);
    }

    public void setFormule(String formule) {
        this.formule = formule;
    }

    public String getGender() {
        return (gender == null ? "" : gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdentification() {
        return (identification == null ? "" : identification);
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getLastName() {
        return (lastName == null ? "" : lastName);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMail() {
        return (mail == null ? "" : mail);
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getMdn() {
        return (mdn == null ? "" : mdn);
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public String getTypeIdentification() {
        return (typeIdentification == null ? "" : typeIdentification);
    }

    public void setTypeIdentification(String typeIdentification) {
        this.typeIdentification = typeIdentification;
    }

    public String getTypeOffer() {
        return (typeOffer == null ? "" : typeOffer);
    }

    public void setTypeOffer(String typeOffer) {
        this.typeOffer = typeOffer;
    }

    /**
     * Built from the raw fields, so unset values print as the word null rather than the empty
     * string the getters give. mdn and the fields from gender onward are wrapped in single quotes,
     * while typeOffer through typeIdentification are not. The output includes names, address,
     * contact and mail values verbatim.
     */
    @Override
    public String toString() {
        return "identification{" +
                "mdn='" + mdn + '\'' +
                ", typeOffer=" + typeOffer +
                ", formule=" + formule +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", identification=" + identification +
                ", typeIdentification=" + typeIdentification +
                ", gender='" + gender + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", contact='" + contact + '\'' +
                ", mail='" + mail + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", country='" + country + '\'' +
                '}';
    }

    /**
     * No file descriptors are written, so the contents mask is zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen fields as strings, nulls allowed, in the fixed order the Parcel
     * constructor reads; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mdn);
        dest.writeString(typeOffer);
        dest.writeString(formule);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(identification);
        dest.writeString(typeIdentification);
        dest.writeString(gender);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(contact);
        dest.writeString(mail);
        dest.writeString(birthDay);
        dest.writeString(country);
    }
}
