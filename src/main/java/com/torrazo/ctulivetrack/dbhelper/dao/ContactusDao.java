/*
 * Chooses between two abstract contact queries based on the stakeholder id. The id "5" returns
 * every contact, and any other value, including null, goes to the role-based query.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import java.util.List;

public abstract  class ContactusDao {

    abstract List<ContactResult> provideContactsBasedOnRole(String stackHolderId);

    abstract List<ContactResult> provideAllContacts();



    List<ContactResult> provideContacts(String stackHolderId)
    {
        if("5".equals(stackHolderId))
            return provideAllContacts();
        else
            return provideContactsBasedOnRole(stackHolderId);
    }

}
