/* Stand-in pentru clasa pdf.PdfRoot a gazdei DUKIntegrator: deseneaza formularul cu OpenPDF.
   Casetele au varful la y si coboara pana la y-h; optiuni: 1, 2, 4, 8 chenar sus, jos,
   stanga, dreapta; 32 text centrat; 128 aldin; 1024 camp ascuns. */
package pdf;

import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseField;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

public abstract class PdfRoot
{
  private static final float MARGIN=36;

  protected float defX, defY, defH, defW, defFontS;
  protected int defOptions;

  private String _fisOut, _fisScheme, _fisInfo;
  private Document _doc;
  private PdfWriter _writer;

  public abstract String createPdf(Info info, String fisOut, String fisScheme, String fisInfo);

  protected void setParams(String fisOut, String fisScheme, String fisInfo)
  {
    _fisOut=fisOut;
    _fisScheme=fisScheme;
    _fisInfo=fisInfo;
  } /* setParams */

  protected String createDoc(boolean portrait)
  {
    try
      {
        _doc=new Document(portrait ? PageSize.A4 : PageSize.A4.rotate());
        _writer=PdfWriter.getInstance(_doc,new FileOutputStream(_fisOut));
        _doc.open();
      }
    catch(Exception ex)
      {
        return("eroare la crearea fisierului PDF "+_fisOut+": "+ex.toString());
      }
    return("");
  } /* createDoc */

  /* p: x, y, latime, inaltime, optiuni, marime font; intoarce y-ul folosit */
  protected double drawParag(String text, Object[] p) throws Exception
  {
    float[] b=box(p);
    int opt=options(p);
    BaseFont bf=font(opt);
    PdfContentByte cb=_writer.getDirectContent();
    borders(cb,b,opt);
    float x=(opt & 32)!=0 ? b[0]+b[2]/2 : b[0]+2;
    ColumnText.showTextAligned(cb,(opt & 32)!=0 ? Element.ALIGN_CENTER : Element.ALIGN_LEFT,
                               new Phrase(text,new Font(bf,b[4])),x,b[1]-(b[3]+b[4]*0.7f)/2,0);
    return(b[1]);
  } /* drawParag */

  protected double drawField(String name, String value, Object[] p) throws Exception
  {
    float[] b=box(p);
    int opt=options(p);
    borders(_writer.getDirectContent(),b,opt);
    TextField tf=new TextField(_writer,new Rectangle(b[0],b[1]-b[3],b[0]+b[2],b[1]),name);
    tf.setText(value);
    tf.setFont(font(opt));
    tf.setFontSize(b[4]);
    if((opt & 32)!=0) tf.setAlignment(Element.ALIGN_CENTER);
    if((opt & 1024)!=0) tf.setVisibility(BaseField.HIDDEN);
    if(b[3]>2*b[4]) tf.setOptions(TextField.MULTILINE);
    _writer.addAnnotation(tf.getTextField());
    return(b[1]);
  } /* drawField */

  /* pagina noua cand h nu mai incape deasupra marginii de jos */
  protected void newPage(float h)
  {
    if(defY-h>=MARGIN) return;
    _doc.newPage();
    defY=_doc.getPageSize().getHeight()-17;
  } /* newPage */

  protected String finalizeDoc()
  {
    try
      {
        for(String fis : new String[]{_fisScheme,_fisInfo})
          {
            if(fis!=null && new File(fis).isFile())
              _writer.addFileAttachment(new File(fis).getName(),null,fis,new File(fis).getName());
          }
        _doc.close();
      }
    catch(Exception ex)
      {
        return("eroare la inchiderea fisierului PDF: "+ex.toString());
      }
    return("");
  } /* finalizeDoc */

  /* x, y, latime, inaltime, marime font; muta cursorul in jos cand y lipseste */
  private float[] box(Object[] p)
  {
    float[] b={defX,defY,defW,defH,defFontS};
    for(int i=0;i<4;i++)
      {
        if(i<p.length && p[i]!=null) b[i]=((Number)p[i]).floatValue();
      }
    if(p.length>5 && p[5]!=null) b[4]=((Number)p[5]).floatValue();
    if(p.length<2 || p[1]==null) defY-=b[3];
    return(b);
  }

  private int options(Object[] p)
  {
    return(p.length>4 && p[4]!=null ? ((Number)p[4]).intValue() : defOptions);
  }

  private BaseFont font(int opt) throws Exception
  {
    return(BaseFont.createFont((opt & 128)!=0 ? BaseFont.HELVETICA_BOLD : BaseFont.HELVETICA,BaseFont.CP1252,false));
  }

  private void borders(PdfContentByte cb, float[] b, int opt)
  {
    float x1=b[0], x2=b[0]+b[2], y1=b[1], y2=b[1]-b[3];
    float[][] lines={{x1,y1,x2,y1},{x1,y2,x2,y2},{x1,y1,x1,y2},{x2,y1,x2,y2}};
    cb.setLineWidth(0.5f);
    for(int i=0;i<4;i++)
      {
        if((opt & (1<<i))==0) continue;
        cb.moveTo(lines[i][0],lines[i][1]);
        cb.lineTo(lines[i][2],lines[i][3]);
        cb.stroke();
      }
  }
}
