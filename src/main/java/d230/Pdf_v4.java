/*
 * Draws a multi-page PDF form from an Info object, building it top-down by lowering the shared
 * inherited cursor defY and changing defX, defFontS and defOptions between blocks. createPdf
 * stores its parameters, opens the document with createDoc(true), then draws the title, identity
 * and contact rows. It calls adaugaSectiune once per element of the "bifa_bursa" array, and
 * finally draws the representative, signature and version blocks. adaugaSectiune records the
 * height it used in hCreante, and both methods pass that value to newPage before the next block.
 * Failures come back as message strings, not exceptions.
 */
package d230;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v4 extends PdfRoot
{

  /* ====================== variabile specifice ============================*/

  private static String _newLine = System.getProperty("line.separator");

  /* ========================= functia principala ============================*/

  float hCreante=1;
  private static final float H_END_1=80;
  private static final float H_END_2=150;
  /**
   * The caller receives one of three things: createDoc's non-empty text, "eroare scriere PDF: "
   * followed by the exception text, or whatever finalizeDoc returns.
   */
  public String createPdf(Info info, String fisOut, String fisScheme, String fisInfo)
      {
        setParams(fisOut, fisScheme, fisInfo);

        double y = 0;
        String txt = "";



        try
        {

          txt = createDoc(true);
          // Any non-null, non-empty text from createDoc is returned at once, and nothing is drawn.
          if (txt != null && !txt.equals("")) return txt;


          // These inherited layout defaults are changed in place by later blocks. The position and
          // font of each block therefore depend on the values left by the blocks before it.
          defX = 110;
          defY = 825;
          defH = 13;
          defW = 100;
          defFontS=8;


          defY-=70;
          // The y returned by this empty paragraph is given to the first title line below, so the
          // title starts on this row.
          y=drawParag("",new Object[0]);

            drawField("luna_r","12",new Object[]{null,null,new Double(20),new Double(0), new Integer(1024)});
            drawField("d_rec","0",new Object[]{null,null,new Double(20),new Double(0), new Integer(1024)});

          defFontS=12;
          drawParag("CERERE PRIVIND DESTINATIA SUMEI REPREZENTAND", new Object[]{new Double(180),new Double(y),null,null,new Integer(128)});
          y=drawParag("2% SAU 3.5% DIN IMPOZITUL ANUAL PE VENITURILE", new Object[]{new Double(190),null,null,null,new Integer(128)});
          drawParag("DIN SALARII SI DIN PENSII", new Object[]{new Double(240),null,null,null,new Integer(128)});

          defFontS=32;
          drawParag("230",new Object[]{new Double(520),new Double(y),null,null,new Integer(128)});

          defFontS=10;
          defY-=30;          
          y=drawParag("Anul",new Object[]{new Double(280)});
          drawField("an_r",info._an,new Object[]{new Double(310),new Double(y),new Double(40),null,new Integer(47)});

          defX=50;
          defFontS=12;
          defY-=30;
          drawParag("I. DATE DE IDENTIFICARE A CONTRIBUABILULUI",new Object[]{null,null,null,null,new Integer(128)});

          defFontS=8;
          // Labels are drawn on one row and the matching fields on the next. Each later item
          // reuses the y returned by the first call of its row, so the items sit side by side at
          // their x offsets.
          y=drawParag("Nume",new Object[0]);
          drawParag("Initiala",new Object[]{150.0,new Double(y)});
          drawParag("Prenume",new Object[]{180.0,new Double(y)});
          drawParag("Cod numeric personal / Numar de identificare fiscala",new Object[]{400.0,new Double(y)});

          defFontS=10;
          y=drawField("nume_c",info.getValue("nume_c"),new Object[]{null,null,new Double(100),null,15});
          drawField("initiala_c",info.getValue("initiala_c"),new Object[]{155.0,new Double(y),new Double(20),null,15});
          drawField("prenume_c",info.getValue("prenume_c"),new Object[]{180.0,new Double(y),new Double(200),null,15});
          drawField("cif",info.getValue("cif_c"),new Object[]{400.0,new Double(y),new Double(150),null,15});

          defFontS=8;
          y=drawParag("Adresa",new Object[0]);
          drawParag("BANCA",new Object[]{400.0,new Double(y)});

          defFontS=10;
          y=drawField("adresa_c",info.getValue("adresa_c"),new Object[]{null,null,new Double(330),new Double(50),15});
          // The bank field is filled from info._fax and the IBAN field from info._mail, not
          // through getValue.
          drawField("banca_c",info._fax,new Object[]{400.0,new Double(y),new Double(150),new Double(50),15});

          defFontS=8;
          y=drawParag("Telefon",new Object[0]);
          drawParag("Cont bancar (IBAN)",new Object[]{400.0,new Double(y)});


          defFontS=10;
          y=drawField("telefon_c",info.getValue("telefon_c"),new Object[]{null,null,new Double(150),null,15});
          drawField("cont_c",info._mail,new Object[]{400.0,new Double(y),new Double(150),null,15});
          
          // The fax and e-mail rows appear only when "tip" equals "1". If getValue returned null
          // here, the NullPointerException would be caught below and returned as an error string.
          if(info.getValue("tip").equals("1"))
            {
              y=drawParag("Fax",new Object[0]);
              drawParag("E-mail",new Object[]{200.0,new Double(y)});

              y=drawField("fax_c",info.getValue("fax_c"),new Object[]{null,null,new Double(150),null,15});
              drawField("email_c",info.getValue("email_c"),new Object[]{200.0,new Double(y),new Double(200),null,15});  
            }
          y=drawParag("(suma de control)",new Object[]{400.0});
          drawField("totalPlata_A",info._sumaControl,new Object[]{500.0,new Double(y),new Double(50),null,15});
          
          /* date sectiune */
          
          defX=50;
          defFontS=12;
                    
          // The number of section II blocks equals the length of the "bifa_bursa" array.
          int cnt=info.getArrayLength("bifa_bursa");
          
          defY-=30;          

          for(int i=0;i<cnt;i++)
            {
              adaugaSectiune(i, info);
            }
  
          // hCreante holds the height used by the last section, or its initial 1 when cnt is 0, so
          // newPage is called either way before section III.
          if(hCreante>0)newPage(hCreante);
          defFontS=12;
          drawParag("III. DATE DE IDENTIFICARE A IMPUTERNICITULUI",
                  new Object[]{null,null,null,null,new Integer(128),new Double(12)});

          defFontS=10;
          y=drawParag("Nume, prenume / Denumire", new Object[0]);
          drawParag("Cod identificare fiscala",new Object[]{450.0,new Double(y),null,null});

          y=drawField("denI",info.getValue("den_i"),new Object[]{null,null,new Double(380),null,15});
          drawField("cifI",info.getValue("cif_i"),new Object[]{450.0,new Double(y),new Double(100),null,15});

          y=drawParag("Adresa", new Object[0]);
          drawField("adresaI",info.getValue("adresa_i"),new Object[]{100.0,new Double(y),new Double(450),null,15,new Double(10)});
          
          y=drawParag("Telefon", new Object[0]);
          drawField("telefonI",info.getValue("telefon_i"),new Object[]{100.0,new Double(y),new Double(150),null,15});

          if(info.getValue("tip").equals("1"))
            {
              y=drawParag("Fax",new Object[0]);
              drawParag("E-mail",new Object[]{200.0,new Double(y)});

              y=drawField("fax_i",info.getValue("fax_i"),new Object[]{null,null,new Double(150),null,15});
              drawField("email_i",info.getValue("email_i"),new Object[]{200.0,new Double(y),new Double(200),null,15});  
            }
          
          defY-=10;
          drawParag("Anexele fac parte integranta din prezenta declaratie", new Object[0]);
          drawParag("Sub sanctiunile aplicate faptei de fals, declar ca datele inscrise in acest formular sunt corecte si complete", new Object[0]);

                    
          defY-=10;
          y=drawParag("Data", new Object[0]);
          drawParag("Semnatura",new Object[]{430.0,new Double(y)});
          
          // Two empty paragraphs with flag 143 share one row. The second sits at x 350 and is 200
          // wide and 25 high, in line with the "Semnatura" label.
          y=drawParag("",new Object[]{null,null,null,null,new Integer(143)});
          drawParag("",new Object[]{350.0,new Double(y),new Double(200),new Double(25),new Integer(143)});
          defY-=20;
          
          y=drawParag("Loc rezervat organului fiscal",new Object[0]);          
          drawParag("Nr inregistrare", new Object[]{200.0,new Double(y),new Double(230)});
          drawParag("Data", new Object[]{430.0,new Double(y)});
          
          defY-=30;          
          y=drawParag("Declaratie_Versiune", new Object[]{null,null,new Double(130),null,0});
          // The version code joins "D230_" with info._version, so a version of "5" gives "D230_5".
          drawField("universalCode", "D230_"+info._version, new Object[]{new Double(140),new Double(y),new Double(100)});

        }
        catch(Throwable e)
        {
          // Any Throwable, including one raised inside adaugaSectiune, ends drawing here, and
          // finalizeDoc is then never called.
          return("eroare scriere PDF: "+e.toString());
        }

        return(finalizeDoc());
      } /* createPdf */



  /**
   * Draws the section II block for index numar, reading indexed values with getValue(key, numar).
   * Each field name ends with the index, so the sections stay distinct; for example, numar 2 gives
   * "suma_bursa2". The method returns "" on success or an error message, and createPdf does not
   * inspect this text.
   */
  public String adaugaSectiune(int numar, Info info) throws Throwable
  {

    try
      {                    
        // hCreante is the previous section's height, or 1 for the first section, and it is passed
        // to newPage before drawing.
        if(hCreante>0)newPage(hCreante);
        
        defX=50;
        defFontS=12;
          // defOptions stays 16 after this method returns, so it also applies to the section III
          // drawing in createPdf.
          defOptions=16;
                  
        double y1=0;      
        y1=drawParag("II. DATE PRIVIND CATEGORIILE DE VENIT PENTRU CARE SE SOLICITA",
                     new Object[]{null,null,null,null,new Integer(128),new Double(12)});
        drawParag("2% SAU 3.5% DIN IMPOZITUL ANUAL", new Object[]{null,null,null,null,new Integer(128),new Double(12)});
        
      
        defFontS=10;
        
        double y=0;
        
        defY-=10;
        
        // Salary and pension checkmarks are drawn only when "tipp" is not "1", and each flag equal
        // to "1" adds its own row marked X.
        if(!info.getValue("tipp",numar).equals("1"))
          {                        
            if(info.getValue("bifa_sal",numar).equals("1"))
              {
                y=drawParag("X", new Object[]{new Double(60),null,new Double(20),null,15});
                drawParag("Venituri din salarii si asimilate salariilor",new Object[]{new Double(85),new Double(y)});
              }
            
            if(info.getValue("bifa_pens",numar).equals("1"))
              {
                y=drawParag("X", new Object[]{new Double(60),null,new Double(20),null,15});
                drawParag("Venituri din pensii",new Object[]{new Double(85),new Double(y)});
              }    
          }
                  
        
        /* sustinere bursa privata */
        
        drawParag("1. Bursa privata", new Object[]{new Double(75),null,null,null,new Integer(128),new Double(12)});
        
        y=drawParag("Suma platita (lei)", new Object[]{null,null,null,null});
        drawField("suma_bursa"+Integer.toString(numar),info.getValue("suma_bursa",numar),new Object[]{new Double(200),new Double(y),new Double(350),null,15});
        
        y=drawParag("Contract nr./data", new Object[]{null,null,null,null});
        drawField("contractBursa"+Integer.toString(numar),info.getValue("contract_bursa",numar),new Object[]{new Double(200),new Double(y),new Double(350),null,15});
        
        y=drawParag("Documente de plata nr./ data", new Object[]{null,null,null,null});
        drawField("documentBursa"+Integer.toString(numar),info.getValue("doc_plata_bursa",numar),new Object[]{new Double(200),new Double(y),new Double(350),null,15});
              
        /* sustinere entitate */
  
        drawParag("2. Sustinerea unei unitati nonprofit / unitati de cult", new Object[]{new Double(75),null,null,null,new Integer(128),new Double(12)});
        // A value of "1" draws the two-year option with a blank box, "2" draws it marked X, and
        // any other value leaves the row out.
        if(info.getValue("valabilitate_distribuire", numar).equals("1")) {
            y=drawParag(" ", new Object[]{new Double(60),null,new Double(20),null,15});
            drawParag("Optiune privind distribuirea sumei pe o perioada de 2 ani",new Object[]{new Double(85),new Double(y)});
        }
        if(info.getValue("valabilitate_distribuire", numar).equals("2")) {
            y=drawParag("X", new Object[]{new Double(60),null,new Double(20),null,15});
            drawParag("Optiune privind distribuirea sumei pe o perioada de 2 ani",new Object[]{new Double(85),new Double(y)});
        }
        
        y=drawParag("Suma (lei)", new Object[]{null,null,null,null});
        drawField("sumaEntitate"+Integer.toString(numar),info.getValue("suma_entitate",numar),new Object[]{new Double(200),new Double(y),new Double(350),null,15});
        
        y=drawParag("Denumire entitate", new Object[]{null,null,null,null});
        drawField("denEntitate"+Integer.toString(numar),info.getValue("den_entitate",numar),new Object[]{new Double(200),new Double(y),new Double(350),null,15});
              
        y=drawParag("Cod de identificare fiscala", new Object[]{null,null,null,null});
        // The tax code and IBAN share one row: the tax code field is 80 wide at x 200, and the
        // IBAN label and field start at x 300 and x 400.
        drawField("cifEntitate"+Integer.toString(numar),info.getValue("cif_entitate",numar),new Object[]{new Double(200),new Double(y),new Double(80),null,15});
        drawParag("Cont bancar (IBAN)",new Object[]{300.0,new Double(y),null,null});
        drawField("contEntitate"+Integer.toString(numar),info.getValue("cont_entitate",numar),new Object[]{new Double(400),new Double(y),new Double(150),null,15});
              
        y=drawParag("Cota din impozit anual", new Object[]{300.0,null,null,null});
        drawField("cota"+Integer.toString(numar),info.getValue("cota",numar),new Object[]{new Double(400),new Double(y),new Double(150),null,15});
              
        hCreante=(float)y1-defY;     
      }              
    catch(Throwable ex)
    {
      return("eroare la crearea tabelei de creante: "+ex.toString());
    }

    // A 30-unit gap is left after each section that is drawn successfully.
    defY-=30;
    return("");
  } /* adaugaSectiune */

  
  
    /**
     * Returns -1, the same value as PdfCreator.getZipOption.
     */
    public int getZipOption()
    {
      return(-1);
    }
}
