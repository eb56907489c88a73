/*
 * Checks a user name, full name, password and email; each check stores the input and its result in
 * fields before returning the result. An email-exists flag is kept separately through its setter.
 * Inputs must be non-null, since each check calls a method on them.
 */
package telbeza.project.ncfit.helper;

public class ValidationHelper {
    String email, mUserName,mFullName,mPassword;
    boolean isValidUserName= false;
    boolean isValidFullName= false;
    boolean isValidPassword= false;
    boolean isValidEmail= false;
    String emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,15}";
    /**
     * Allows 4 to 20 letters, digits, dots or underscores; "ab" fails and "john_doe" passes.
     */
    String userNameRegex = "[A-Za-z0-9._]{4,20}";
    boolean isEmailExist= false;

    public boolean isEmailExist() {
        return isEmailExist;
    }

    public void setEmailExist(boolean emailExist) {
        isEmailExist = emailExist;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmFullName() {
        return mFullName;
    }

    public void setmFullName(String mFullName) {
        this.mFullName = mFullName;
    }

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getValidUserName(String username)
    {
        mUserName=username;
        if(mUserName.matches(userNameRegex) && mUserName.length() >= 4 && mUserName.length() <= 20)
        {
            isValidUserName = true;
        }
        else
        {
            isValidUserName = false;
        }
        return isValidUserName;
    }

    public boolean getValidFullName(String fullname)
    {
        mFullName=fullname;
        // Counts every character, spaces included, so "Al " passes with a length of 3.
        if(mFullName.length() >= 3)
        {
            isValidFullName = true;
        }
        else
        {
            isValidFullName = false;
        }
        return isValidFullName;
    }

    public boolean getValidPassword(String password)
    {
        mPassword=password;
        // Only the length is checked (at least 6 characters), not the content.
        if(mPassword.length() >= 6)
        {
            isValidPassword = true;
        }
        else
        {
            isValidPassword = false;
        }
        return isValidPassword;
    }


    public boolean getValidEmail(String Email)
    {
        email=Email;
        if(email.matches(emailRegex) && email.length() > 0)
        {
            isValidEmail = true;
        }
        else
        {
            isValidEmail = false;
        }
        return isValidEmail;
    }
}
