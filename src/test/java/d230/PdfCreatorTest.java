/*
 * Tests d230.PdfCreator end to end: each test builds the declaration data the way host.Main does,
 * writes the PDF into a JUnit temporary folder, then reopens it with OpenPDF to check form fields,
 * the embedded XML and page text. Variants of the sample declaration are made by plain text
 * substitution into temporary copies. createPdf is expected to return "" on success and a
 * non-empty error text otherwise.
 */
package d230;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNameTree;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import host.Main;

public class PdfCreatorTest
{
  /**
   * Resolved against the working directory, so the tests must run from the project root.
   */
  private static final String SAMPLE="stubs/d230.xml";

  /**
   * A fresh folder is created before each test and deleted after it, so the fixed name d230.pdf
   * never collides between tests.
   */
  @Rule
  public TemporaryFolder tmp=new TemporaryFolder();

  /* createPdf apelat ca de gazda */
  private String creeaza(String fisXml, File pdf) throws Exception
  {
    // The XML path is also passed as the third argument, which is why the first test finds
    // d230.xml among the embedded files.
    return(new PdfCreator().createPdf(Main.citesteInfo(fisXml),pdf.getPath(),fisXml,""));
  }

  /* copie a exemplului, cu textul din inlocuit prin in */
  private String varianta(String din, String in) throws Exception
  {
    File f=tmp.newFile();
    // Every occurrence of din is replaced.
    Files.write(f.toPath(),new String(Files.readAllBytes(Paths.get(SAMPLE)),"UTF-8").replace(din,in).getBytes("UTF-8"));
    return(f.getPath());
  }

  @Test
  public void exemplulDaPdfCuCampurileSiAnexa() throws Exception
  {
    File pdf=new File(tmp.getRoot(),"d230.pdf");
    assertEquals("",creeaza(SAMPLE,pdf));

    PdfReader reader=new PdfReader(pdf.getPath());
    assertTrue(reader.getNumberOfPages()>1);
    AcroFields campuri=reader.getAcroFields();
    String[][] asteptat={{"nume_c","POPESCU"},{"cif","1800101123456"},{"banca_c","Banca Exemplu"},
                         {"cont_c","RO49AAAA1B31007593840000"},{"an_r","2019"},{"totalPlata_A","1234"},
                         {"sumaEntitate0","200"},{"sumaEntitate1","350"},{"cota1","3.5"},
                         {"fax_c","0211234568"},{"universalCode","D230_P5.0.1"}};
    for(String[] a : asteptat)
      {
        // The field name is the failure message, so a mismatch reports which field differs.
        assertEquals(a[0],a[1],campuri.getField(a[0]));
      }
    // Walks catalog Names then EmbeddedFiles; if the PDF has no attachments, a missing dictionary
    // makes this throw and the test fails.
    assertTrue(PdfNameTree.readTree(reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES))
               .containsKey("d230.xml"));

    /* randul al doilea are tipp 1: fara bifele de venit */
    String text="";
    for(int i=1;i<=reader.getNumberOfPages();i++)
      {
        text+=new PdfTextExtractor(reader).getTextFromPage(i);
      }
    // With limit -1, n occurrences give n+1 pieces, so 2 means the phrase appears exactly once
    // across all pages.
    assertEquals(2,text.split("Venituri din salarii",-1).length);
  }

  @Test
  public void faraTip1NuAreFaxSiEmail() throws Exception
  {
    File pdf=new File(tmp.getRoot(),"d230.pdf");
    assertEquals("",creeaza(varianta(" tip=\"1\"",""),pdf));

    AcroFields campuri=new PdfReader(pdf.getPath()).getAcroFields();
    for(String camp : new String[]{"fax_c","email_c","fax_i","email_i"})
      {
        // getField returns null for a field the form does not contain.
        assertNull(camp,campuri.getField(camp));
      }
  }

  @Test
  public void anFaraFormularSauDosarInexistentDauEroare() throws Exception
  {
    /* 2018: Pdf_v3 lipseste; 2010: inaintea tabelei de versiuni */
    for(String an : new String[]{"2018","2010"})
      {
        File pdf=new File(tmp.getRoot(),an+".pdf");
        String txt=creeaza(varianta("an_r=\"2019\"","an_r=\""+an+"\""),pdf);
        assertTrue(txt,txt.contains(an));
        // An error result must leave no output file behind.
        assertFalse(pdf.exists());
      }
    // The folder "nu" is never created inside the temporary root.
    assertNotEquals("",creeaza(SAMPLE,new File(tmp.getRoot(),"nu/exista.pdf")));
  }
}
