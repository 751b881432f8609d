// Stand-in for the host's mail service: send() writes the mail as one file in the outbox folder (setting Mail.Outbox).
package so.kernel.core.events;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.client.rules.KR_Export;
import un.globalConfig.util.GlobalConfigUtilities;

public class SendMailEvent extends KernelEvent {
	private final List<String> to = new ArrayList<>();
	private final StringBuilder attachments = new StringBuilder();
	private String subject = "", content = "";

	public SendMailEvent(Document doc) { super(doc, KernelEventConstants.SEND_MAIL); }

	public void addTo(String address) { to.add(address); }
	public void setSubject(String s) { subject = s; }
	public void setContent(String s) { content = s; }
	public void addAttachment(Document doc) { attachments.append(KR_Export.toXML(doc, null)); }
	public void addAttachment(Document doc, CommitedServerEvent keys) {
		addAttachment(doc);
		attachments.append(KR_Export.toXML(keys.getDataSet(), null));
	}

	public Path send() throws IOException {
		Path outbox = Files.createDirectories(Path.of(GlobalConfigUtilities.getProperty("Mail.Outbox")));
		Path mail = Files.createTempFile(outbox, "mail-", ".txt");
		return Files.writeString(mail, "To: " + String.join(", ", to) + "\nSubject: " + subject
				+ "\n\n" + content + "\n\nAttachment:\n" + attachments);
	}
}
