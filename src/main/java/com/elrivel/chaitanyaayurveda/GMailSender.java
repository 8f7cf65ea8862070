/*
 * Sends one plain-text mail per call through an SMTP session that uses STARTTLS and logs in with
 * the constructor's credentials. Host and port are read from system properties on every call, so
 * they can be redirected before a send. The shared Urlconstant.EmailSent flag is set to true only
 * after Transport.send returns. A failed send throws to the caller and leaves the flag as it was.
 */
package com.elrivel.chaitanyaayurveda;

import com.elrivel.chaitanyaayurveda.utils.Urlconstant;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain-text mail over SMTP with login. The server is Gmail's unless the system
 * properties mail.smtp.host and mail.smtp.port name another.
 */
public class GMailSender {

    private final String user;
    private final String password;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
        props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
        props.setProperty("mail.smtp.auth", "true");
        props.setProperty("mail.smtp.starttls.enable", "true");
        // Session.getInstance builds a fresh session from this call's properties, so a changed
        // host or port takes effect on the next send.
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        // InternetAddress.parse accepts a comma-separated list, so recipients may name several
        // addresses; a malformed list throws before anything is sent.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body);
        Transport.send(message);
        // Reached only when Transport.send has not thrown, so the flag records a successful send;
        // nothing here ever sets it back to false.
        Urlconstant.EmailSent = true;
    }
}
