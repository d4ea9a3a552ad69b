/*
 * Maps each binding variable name to a fixed int id, so code can refer to a bound property by
 * number instead of by string. The 44 constants run from 0 to 43 with no gaps. _all comes first
 * and the rest follow in alphabetical order of their names, so every id is unique and its value
 * follows from its place in that order.
 */
package com.torrazo.ctulivetrack;

public class BR {
  /**
   * In Android data binding, id 0 is the value that marks every bindable property of an object as
   * changed, which is why no named variable uses it.
   */
  public static final int _all = 0;

  public static final int amount = 1;

  public static final int applicationData = 2;

  public static final int applicationReferenceNumber = 3;

  public static final int appliedCardData = 4;

  public static final int bBlocked = 5;

  public static final int buttonLabel = 6;

  public static final int buttonText = 7;

  public static final int cardBlockData = 8;

  public static final int cardData = 9;

  public static final int cardIssueRenewData = 10;

  public static final int cardTransactionData = 11;

  public static final int click = 12;

  public static final int countryStateCityData = 13;

  public static final int cspCenter = 14;

  public static final int currentBalance = 15;

  public static final int destinationStation = 16;

  public static final int faqModel = 17;

  public static final int faqQuestion = 18;

  public static final int itemClick = 19;

  public static final int label = 20;

  public static final int listener = 21;

  public static final int raiseTicketData = 22;

  public static final int raiseTicketDetails = 23;

  public static final int raiseTicketGroup = 24;

  public static final int reasonData = 25;

  public static final int renewalPassData = 26;

  public static final int replacementFees = 27;

  public static final int routeData = 28;

  public static final int scheduleGeneralHalt = 29;

  public static final int searchedRouteData = 30;

  public static final int selectedLanguage = 31;

  public static final int smartCardInfo = 32;

  public static final int sourceStation = 33;

  public static final int successText = 34;

  public static final int successTitle = 35;

  public static final int ticketData = 36;

  public static final int title = 37;

  public static final int topUpData = 38;

  public static final int totalAmount = 39;

  public static final int transactionAmt = 40;

  public static final int transactionDate = 41;

  public static final int typeData = 42;

  /**
   * Last and highest id, 43. A lookup by name must use this exact spelling, visibiliity, to reach
   * it.
   */
  public static final int visibiliity = 43;
}
