/*
 * Holds a person's identity document data plus current offer and formula strings, built on
 * WsError, and moves it between Android components as a Parcelable. Fields are filled through the
 * fifteen-argument constructor, the setters or direct public access. Every getter turns a null
 * field into an empty string, so display code never sees null. writeToParcel and the Parcel
 * constructor form a pair that must list the same fields in the same order, and CREATOR is how the
 * framework reaches that constructor when unparcelling.
 */
package ma.inwi.selfcaremobile.model.identification;

import android.os.Parcel;
import android.os.Parcelable;

import ma.inwi.selfcaremobile.model.general.WsError;

public class ClientData extends WsError implements Parcelable {


    /**
     * Android uses this when reading a ClientData out of a Parcel or Bundle. createFromParcel
     * delegates to the Parcel constructor, and newArray lets the framework build a typed array of
     * the given size with null slots.
     */
    public static final Creator<ClientData> CREATOR = new Creator<ClientData>() {
        @Override
        public ClientData createFromParcel(Parcel in) {
            return new ClientData(in);
        }

        @Override
        public ClientData[] newArray(int size) {
            return new ClientData[size];
        }
    };
    /**
     * All fields are public and may be null. The empty-string substitution happens only in the
     * getters, so code that reads a field directly must handle null itself.
     */
    public String birth_date;
    public String cin_id;
    public String first_name;
    public String last_name;
    public String validity_date;
    public String address;
    public String city;
    public String gender;
    public String passport_number;
    public String personal_number;
    public String nationality;
    public String resident_card_id;
    public String mean_confidence;
    public String currentOffer;
    public String currentFormule;


    /**
     * Assigns each argument to the field of the same name, nulls included. The WsError part comes
     * from its no-argument constructor, because no super arguments are passed.
     */
    public ClientData(String birth_date, String cin_id, String first_name, String last_name, String validity_date, String address, String city,
                      String gender, String passport_number, String personal_number, String nationality, String resident_card_id, String mean_confidence,
                      String currentOffer, String currentFormule) {
        this.birth_date = birth_date;
        this.cin_id = cin_id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.validity_date = validity_date;
        this.address = address;
        this.city = city;
        this.gender = gender;
        this.passport_number = passport_number;
        this.personal_number = personal_number;
        this.nationality = nationality;
        this.resident_card_id = resident_card_id;
        this.mean_confidence = mean_confidence;
        this.currentOffer = currentOffer;
        this.currentFormule = currentFormule;
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, birth_date first and
     * currentFormule last. Adding, removing or reordering a field here without the same change
     * there shifts every later value into the wrong field. readString returns null where a null
     * was written, so nulls survive the round trip.
     */
    public ClientData(Parcel in) {
        birth_date = in.readString();
        cin_id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        validity_date = in.readString();
        address = in.readString();
        city = in.readString();
        gender = in.readString();
        passport_number = in.readString();
        personal_number = in.readString();
        nationality = in.readString();
        resident_card_id = in.readString();
        mean_confidence = in.readString();
        currentOffer = in.readString();
        currentFormule = in.readString();
    }

    /**
     * Leaves every field null, and the getters still report each one as an empty string.
     */
    public ClientData() {
        super();
    }

    /**
     * Null becomes "", so a null passed to the setter reads back as "" rather than null. The same
     * rule holds for every getter in this class.
     */
    public String getAddress() {
        return (address == null ? "" : address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirth_date() {
        return (birth_date == null ? "" : birth_date);
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getCin_id() {
        return (cin_id == null ? "" : cin_id);
    }

    public void setCin_id(String cin_id) {
        this.cin_id = cin_id;
    }

    public String getCity() {
        return (city == null ? "" : city);
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getValidity_date() {
        return (validity_date == null ? "" : validity_date);
    }

    public void setValidity_date(String validity_date) {
        this.validity_date = validity_date;
    }

    public String getResident_card_id() {
        return (resident_card_id == null ? "" : resident_card_id);
    }

    public void setResident_card_id(String resident_card_id) {
        this.resident_card_id = resident_card_id;
    }

    public String getPersonal_number() {
        return (personal_number == null ? "" : personal_number);
    }

    public void setPersonal_number(String personal_number) {
        this.personal_number = personal_number;
    }

    public String getPassport_number() {
        return (passport_number == null ? "" : passport_number);
    }

    public void setPassport_number(String passport_number) {
        this.passport_number = passport_number;
    }

    public String getNationality() {
        return (nationality == null ? "" : nationality);
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getMean_confidence() {
        return (mean_confidence == null ? "" : mean_confidence);
    }

    public void setMean_confidence(String mean_confidence) {
        this.mean_confidence = mean_confidence;
    }

    public String getLast_name() {
        return (last_name == null ? "" : last_name);
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getGender() {
        return (gender == null ? "" : gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirst_name() {
        return (first_name == null ? "" : first_name);
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getCurrentOffer() {
        return (currentOffer == null ? "" : currentOffer);
    }

    public void setCurrentOffer(String currentOffer) {
        this.currentOffer = currentOffer;
    }

    public String getCurrentFormule() {
        return (currentFormule == null ? "" : currentFormule);
    }

    public void setCurrentFormule(String currentFormule) {
        this.currentFormule = currentFormule;
    }

    /**
     * Zero tells the framework that the parcel holds no file descriptors, since only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifteen fields as strings in the fixed order that the Parcel constructor mirrors;
     * flags is not used. Only these fields go into the parcel, and nothing from WsError is written
     * here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birth_date);
        dest.writeString(cin_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(validity_date);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(gender);
        dest.writeString(passport_number);
        dest.writeString(personal_number);
        dest.writeString(nationality);
        dest.writeString(resident_card_id);
        dest.writeString(mean_confidence);
        dest.writeString(currentOffer);
        dest.writeString(currentFormule);
    }
}
