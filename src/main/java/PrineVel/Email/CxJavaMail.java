package PrineVel.Email;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.HAPILogger;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Sends notification e-mails through the JavaMail session bound under
 * {@link #JNDI_NAME}.
 */
public class CxJavaMail {

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2004, 2010.";

	private static final String CLASSNAME = 
		CxJavaMail.class.getName(); 
	
	/**
	 * The default setting of the Subject
	 * 
	 */
	public static final String DEFAULT_ERROR_SUBJECT =
		"IBM WebSphere InterChange Server Error Notification";
	/**
	 * The mail host field
	 * 
	 */
	private String mSMTPHostName = null;
	/**
	 * The EMail priority
	 * 
	 */
	private String mPriorityLevel = null;
	/**
	 * The From address of the email
	 * 
	 */
	private String mFromAddress = null;
	/**
	 * Whether the mail service is available
	 */
	private boolean emailflag = false;
	/**
	 * Whether the mail session and from address have been looked up
	 */
	private boolean smtpInitialized = false;
	
	/**
	 * Javamail session object
	 * 
	 */
	private Session mSMTPSession; 

	/**
	 * X-Priority header values
	 */
	 private final String HIGH_PRIORITY = "1";
    private final String NORMAL_PRIORITY = "3";
    private final String LOW_PRIORITY = "5";


	/**
	 * Define the JNDI Mail Session name
	 * 
	 */
	public static final String JNDI_NAME = "jndi/mail/HAPI";
	public static final String MAIL_FROM = "mail.from";

	public CxJavaMail() {
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "CxJavaMail");

		}
				
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, "CxJavaMail");
		}

	}

	public void getSMTPMailHost() {
		final String METHODNAME = "getSMTPMailHost";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "getSMTPMailHost");
			
		}

		// mSMTPHostName is used as an "already attempted" marker, not as a real host name. It is
		// set before the lookup and reset to null on failure, so a later direct call can try
		// again.
		if (mSMTPHostName == null) {

			// set the name as a flag for further service
			mSMTPHostName = "JAVAMAIL";

			// indicate the mail service is on
			emailflag = true;
						
			// Attempt to use JNDI to obtain the mail session

			try {

					// Create the initial context to find the mail connection

					 final Context initialContext =
					 new InitialContext();

					// Obtain the Mail session to use
					 mSMTPSession = (Session) initialContext
					 .lookup(JNDI_NAME);

					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
						HAPILogger.LOGGER.logp (Level.FINER,
								CLASSNAME,
								METHODNAME,
								"JNDI used for lookup is : "
								+ JNDI_NAME);

						HAPILogger.LOGGER.logp (Level.FINER,
								CLASSNAME,
								METHODNAME,
								"this.mSMTPSession when using JNDI for lookup is : "
									+ mSMTPSession);
					}

					// A lookup that returns null is turned into a CxConfigException so it takes
					// the same reset path as a failed lookup. That path leaves mSMTPSession null,
					// which it already is.
					if (mSMTPSession == null) {

						throw new PrineVel.CxConfigException(PrineVel.CxContext.msgs.generateMsg(
								204, 4));

						}
					
			}

			catch (CxConfigException cce) {
				mSMTPHostName = null;
				emailflag = false;

				FFDCFilter.processException(
						cce,
						CLASSNAME + "." + "getSMTPMailHost",
						"145", this);

				
			} catch (Exception exp) {
				// Unlike the CxConfigException branch, this one also clears mSMTPSession, because
				// a ClassCastException from the cast or a naming failure can happen after a
				// partial assignment.
				mSMTPHostName = null;
				mSMTPSession = null;
				emailflag = false;

				if (HAPILogger.LOGGER.isLoggable(Level.WARNING)) {

					HAPILogger.LOGGER.logp(Level.WARNING,
							CLASSNAME,
							METHODNAME,
							PrineVel.CxContext.msgs.generateMsg(
									204, 4).getMsg());
				}
				FFDCFilter.processException(
						exp,
						CLASSNAME + "." + "getSMTPMailHost",
						"157", this);
			} finally {
				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.exiting(CLASSNAME, "getSMTPMailHost",
							mSMTPSession);
				}
			}
		}

		else

		{

			// this mSMTPMailHost was not null and is :

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME,
						METHODNAME,
						"this.mSMTPHostName was not null and is : "
								+ mSMTPHostName);
			}
		}
	}

	
	public void getFromAddress() {
		final String METHODNAME = "getFromAddress";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "getFromAddress");
		}
			
		// Must run after getSMTPMailHost. With no session, mFromAddress keeps its earlier value,
		// null on a new instance, and the message then goes out with no From header set here.
		if(mSMTPSession != null)
			mFromAddress = mSMTPSession.getProperty(MAIL_FROM);

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, "getFromAddress",
					mFromAddress);
		}
	}

	
	private void setMessagePriority(Message msg) {
		final String METHODNAME = "setMessagePriority";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(
					CLASSNAME, "setMessagePriority", msg);
		}
				
		// A null level or any text other than High, Normal or Low (case-insensitive) adds no
		// X-Priority header. Example: "HIGH" adds "1", while "urgent" adds nothing.
		if(mPriorityLevel == null)
			return;
		
		try {
			// Set the X-Priority header.
			// It is entirely up to the MUA to interpret it.

			if(mPriorityLevel.equalsIgnoreCase("High"))
			{
				msg.addHeader("X-Priority",HIGH_PRIORITY);
			}
			else if(mPriorityLevel.equalsIgnoreCase("Normal"))
			{
				msg.addHeader("X-Priority",NORMAL_PRIORITY);
			}
			else if(mPriorityLevel.equalsIgnoreCase("Low"))
			{
				msg.addHeader("X-Priority",LOW_PRIORITY);
			}

		} catch (MessagingException ex) {
			FFDCFilter.processException(
					ex,
					CLASSNAME + "." + "setMessagePriority",
					"235", this);
			
			if (HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
				HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,
						METHODNAME,
						PrineVel.CxContext.msgs.generateMsg(
								198, 6, ex.getMessage())
								.getMsg());
			}
		}

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(
					CLASSNAME, "setMessagePriority", msg);
		}
	}

	public void sendEmailNotification( String messageContent,
			String subject, Vector recipients) {

		final String METHODNAME = "sendEmailNotification";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME,
					"sendEmailNotification", new Object[] {  messageContent, subject,
							recipients });

			HAPILogger.LOGGER.logp(Level.FINER,
					CLASSNAME,
					METHODNAME,
					messageContent);

			HAPILogger.LOGGER.logp(Level.FINER,
					CLASSNAME,
					METHODNAME, subject);

			if (null == recipients) {
				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME,
						METHODNAME,
						"recipients is null");
			} else {
				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME,
						METHODNAME,
						recipients.toString());
			}

		}


			// Lazy one-time setup: the session lookup and the from address are read on the first
			// send only. If the lookup fails, smtpInitialized stays false, so the next send tries
			// the setup again. The unsynchronized
			// check means two first callers can both run the setup; getSMTPMailHost skips the
			// lookup once mSMTPHostName is set, so the second run only repeats the from-address
			// read.
			if (smtpInitialized == false) {
				synchronized (this) {
					getSMTPMailHost();
					getFromAddress();
					smtpInitialized = emailflag;
				} // synchronized
			} //if smtp not initialized

			// emailflag is true only when the JNDI lookup returned a non-null Session; otherwise
			// the notification is dropped without any error reaching the caller.
			if (emailflag) {

				sendEmail(messageContent, subject, recipients);
			}
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME,
					"sendEmailNotification");
		}
	}

	/**
	 * Compose the actual message text. This is used internally by
	 * sendEmail().
	 * 
	 * @param msg
	 *            The actual message to compose
	 * @param subject
	 *            Subject of the message
	 * @param messageContent
	 *            Message content
	 */
	private void composeMessage(Message msg,
			String subject, String messageContent) {
		final String METHODNAME = "composeMessage";

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME,
					"composeMessage", new Object[] {msg,  subject,
							messageContent });

			HAPILogger.LOGGER.logp(Level.FINER,
					CLASSNAME,
					METHODNAME, subject);

			HAPILogger.LOGGER.logp(Level.FINER,
					CLASSNAME,
					METHODNAME,
					messageContent);
		}

		try {
			if (subject  != null ) {
				msg.setSubject(subject);
			}

			msg.setSentDate(new Date());

			// A null or whitespace-only body adds no body part, so the message is sent with an
			// empty multipart.
			if (messageContent != null && messageContent.trim().length() > 0)
			{
				// create and fill the body part of the message
				Multipart mp = (Multipart) msg.getContent();

				MimeBodyPart mbp1 = new MimeBodyPart();

				mbp1.setText(messageContent);
				mp.addBodyPart(mbp1);
				

				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
							METHODNAME,
							"mbp1.setText(messageContent) is : " + mbp1);
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
							METHODNAME,
							"mp.addBodyPart(mbp1) is : " + mp);
				}
			}
		} catch (MessagingException ex) {
			if (HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
				HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,
						METHODNAME,
						PrineVel.CxContext.msgs.generateMsg(
								197, 6, ex.getMessage())
								.getMsg());
			}
		} catch (IOException ioe) {
			if (HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
				HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,
						METHODNAME,
						PrineVel.CxContext.msgs.generateMsg(
								197, 6, ioe.getMessage())
								.getMsg());
			}
		} finally {
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.exiting(CLASSNAME,
						"composeMessage");
			}
		}

	}
	
	/*
	 * Converts a Vector of strings, each holding one or more comma-separated
	 * email addresses, into an array of InternetAddress objects
	 * 
	 */
	private InternetAddress[] parseRecipients(Vector recipVector) {
		final String METHODNAME = "parseRecipients";

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

			HAPILogger.LOGGER.entering(CLASSNAME,
					"parseRecipients", recipVector);

		}
			
		// Each Vector element may hold several comma-separated addresses. Example: ["a@x,b@y",
		// "c@z"] gives three addresses in input order. Entries are not trimmed, so "a@x, b@y"
		// keeps the leading space on " b@y". An empty string splits into one empty address.
		Vector addrVector = new Vector();
		String addrString;
		int j=0,nSize=1;

		// A null recipients Vector throws a NullPointerException here. It is not caught in
		// sendEmail, so it reaches the caller of sendEmailNotification.
		for(int index=0;index < recipVector.size();index++)
		{
			addrString = (String)recipVector.elementAt(index);

			String [] recepients = addrString.split(",");


			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME,
						METHODNAME,
						"addrString is : " + addrString);
			}

			for(int n = 0;n < recepients.length;n++)
			{
				addrVector.add(j,recepients[n]);

				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

					HAPILogger.LOGGER.logp(Level.FINER,
							CLASSNAME,
							METHODNAME,
							"addrVector is : " + addrVector);

				}
				nSize++;j++;
			}
		}


		InternetAddress[] addrList = new InternetAddress[addrVector.size()];
		for(int i=0;i<addrVector.size();i++){
			// setAddress stores the text without parsing it, so a malformed address fails only
			// later, when the message is saved or sent.
			addrList[i] = new InternetAddress();
			addrList[i].setAddress((String)addrVector.elementAt(i));

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME, METHODNAME,
						"i is : " + i + " addrList[i].setAddress is : "
								+ addrList[i]);
				}

		}

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME,
					"parseRecipients", addrList);
		}

		return addrList;

	}

	/**
	 * Creates a Message object and sends it through the mail session.
	 * 
	 * @param messageContent
	 *            Message content to send
	 * @param subject
	 *            Subject of the message
	 * @param recipients
	 *            Vector of recipients.
	 * 
	 */
	private void sendEmail(String messageContent,
			String subject,  Vector recipients) {
		final String METHODNAME = "sendEmail";

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME,
					"sendEmail", new Object[] {messageContent, subject,
							recipients });
		}
		InternetAddress[] recipientAddresses = null;
		InternetAddress fromAddress = null;
		 Message msg = null;
				
		// Recipients are parsed before the try block, so a parse failure is not turned into a
		// logged warning.
		recipientAddresses = parseRecipients(recipients);

		try {
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
						METHODNAME,
						"this.mSMTPSession is : " + mSMTPSession);

			}

			msg = new MimeMessage(mSMTPSession);

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
						METHODNAME,
						"msg = new MimeMessage is : " + msg);
			}


			// The content must be a Multipart before composeMessage runs, because composeMessage
			// casts getContent to Multipart.
			Multipart mp = new MimeMultipart();

			msg.setContent(mp);
			
			// Preparing the message
			composeMessage(msg, subject, messageContent);

			

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				for (int i = 0; i < recipientAddresses.length; i++) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
							METHODNAME,
							"i is : " + i + " recipientAddresses[i] is : "
									+ recipientAddresses[i]);
				}
			}

			
			//Put all recipients into TO address list
			msg.setRecipients(Message.RecipientType.TO,recipientAddresses);

			// Set the the email message priority
			setMessagePriority(msg);


			// Set the FROM address
			
			if(mFromAddress != null){
				// This constructor parses mFromAddress; a malformed mail.from value throws
				// AddressException, which is a MessagingException, so the send is abandoned and
				// only a warning is logged.
				fromAddress = new InternetAddress(mFromAddress);
				msg.setFrom(fromAddress);
			}

			// save message
			msg.saveChanges();

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {

				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME,
						METHODNAME,
						"msg is : " + msg);
			}

			// get the transport for this message
			final Transport mailTransport =
			mSMTPSession.getTransport();
			
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER,
						CLASSNAME,
						METHODNAME,
						"mailTransport = mSMTPSession.getTransport is : " + mailTransport);
			}
			
			//send the email
			Transport.send(msg);

		} catch (SendFailedException ex) {
			if (HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
				HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,
						METHODNAME,
						PrineVel.CxContext.msgs.generateMsg(
								196, 6, ex.getMessage())
								.getMsg());
			}
		} catch (MessagingException ex) {
			if (HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
				HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,
						METHODNAME,
						PrineVel.CxContext.msgs.generateMsg(
								196, 6, ex.getMessage())
								.getMsg());
			}
		} 
		finally {
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.exiting(CLASSNAME, "sendEmail");
			}
		}
	}
	
	//Sets the Priority of the email.
	public void setEmailPriority(String priorityLevel)
	{
		final String METHODNAME = "setEmailPriority";

		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME,
					"setEmailPriority");
		}
	
		// Stored unchecked and read on every later send; null turns the priority header off.
		mPriorityLevel = priorityLevel;
		
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME,
					"setEmailPriority", mPriorityLevel);
		}

	}
}
